// Stand-in for Minecraft 1.16.5 (not in the mod's jar): the one air block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class AirBlock extends Block {
    AirBlock() {
        super("minecraft:air", new Material(true));
    }
}
