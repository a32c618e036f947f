// Stand-in for Minecraft 1.16.5 (not in the mod's jar): the server's commands.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    /**
     * Ignores both name and type, unlike Minecraft, whose builder keeps them.
     */
    public static RequiredArgumentBuilder<CommandSource> func_197056_a(String name, StringArgumentType type) {
        return new RequiredArgumentBuilder<>();
    }

    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }
}
