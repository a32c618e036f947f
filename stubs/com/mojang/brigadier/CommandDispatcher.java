// Stand-in for Mojang's Brigadier (not in the mod's jar): keeps the registered commands and runs typed lines.
package com.mojang.brigadier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new ConcurrentHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command);
    }

    /** Runs "name args…": the literal's command when nothing follows the name, the greedy argument's otherwise. */
    public int execute(String input, S source) {
        String[] parts = input.trim().split("\\s+", 2);
        LiteralArgumentBuilder<S> literal = commands.get(parts[0]);
        if (literal == null) {
            throw new IllegalArgumentException("Unknown command: " + parts[0]);
        }
        Command<S> command = parts.length == 1 ? literal.getCommand() : literal.getArgument().getCommand();
        return command.run(new CommandContext<>(source, input));
    }
}
