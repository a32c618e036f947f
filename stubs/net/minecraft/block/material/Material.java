// Stand-in for Minecraft 1.16.5 (not in the mod's jar): what a block is made of.
package net.minecraft.block.material;

public class Material {
    private final boolean replaceable;

    public Material(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
