// Stand-in for Mojang's Brigadier (not in the mod's jar): the argument that takes the rest of the line.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
    public static StringArgumentType greedyString() {
        return new StringArgumentType();
    }
}
