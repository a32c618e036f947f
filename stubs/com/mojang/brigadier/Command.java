// Stand-in for Mojang's Brigadier (not in the mod's jar): what a command does when it runs.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context);
}
