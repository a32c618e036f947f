// Stand-in for Minecraft 1.16.5 (not in the mod's jar): the server, here only the keeper of its commands.
package net.minecraft.server;

import net.minecraft.command.Commands;

public class MinecraftServer {
    private final Commands commands = new Commands();

    public Commands func_195571_aL() {
        return commands;
    }
}
