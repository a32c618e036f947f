// Stand-in for Minecraft 1.16.5 (not in the mod's jar): a player, with a permission level and a game mode.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    private final int permissionLevel;
    private final boolean creative;

    public PlayerEntity(World world, String name, double x, double y, double z, int permissionLevel, boolean creative) {
        super(world, name, x, y, z);
        this.permissionLevel = permissionLevel;
        this.creative = creative;
    }

    public boolean func_184812_l_() {
        return creative;
    }

    public boolean func_211513_k(int level) {
        return permissionLevel >= level;
    }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        System.out.println("[" + func_200200_C_().getString() + "] " + message.getString());
    }
}
