// Stand-in for Minecraft 1.16.5 (not in the mod's jar): a projectile that deals damage.
package net.minecraft.entity.projectile;

import net.minecraft.world.World;

public class AbstractArrowEntity extends ProjectileEntity {
    private final double damage;

    public AbstractArrowEntity(World world, String name, double x, double y, double z, double damage) {
        super(world, name, x, y, z);
        this.damage = damage;
    }

    public double func_70242_d() {
        return damage;
    }
}
