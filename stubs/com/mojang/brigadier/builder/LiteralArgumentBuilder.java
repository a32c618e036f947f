// Stand-in for Mojang's Brigadier (not in the mod's jar): a command's name, its command and its argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private Command<S> command;
    private RequiredArgumentBuilder<S> argument;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    /**
     * Keeps one argument, replaced on each call, whereas Brigadier's then adds each argument as
     * another child.
     */
    public LiteralArgumentBuilder<S> then(RequiredArgumentBuilder<S> argument) {
        this.argument = argument;
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public String getLiteral() {
        return literal;
    }

    public Command<S> getCommand() {
        return command;
    }

    public RequiredArgumentBuilder<S> getArgument() {
        return argument;
    }
}
