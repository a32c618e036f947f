// Stand-in for Mojang's Brigadier (not in the mod's jar): the argument of a command and what it runs.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

public class RequiredArgumentBuilder<S> {
    private Command<S> command;

    public RequiredArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public Command<S> getCommand() {
        return command;
    }
}
