// Stand-in for Minecraft 1.16.5 (not in the mod's jar): how an explosion treats blocks.
package net.minecraft.world;

public class Explosion {
    public enum Mode {
        BREAK
    }
}
