// Stand-in for Minecraft 1.16.5 (not in the mod's jar): a block, known by its registry name.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block {
    private final String registryName;
    private final BlockState defaultState;

    public Block(String registryName, Material material) {
        this.registryName = registryName;
        this.defaultState = new BlockState(this, material);
    }

    public String getRegistryName() {
        return registryName;
    }

    public BlockState func_176223_P() {
        return defaultState;
    }
}
