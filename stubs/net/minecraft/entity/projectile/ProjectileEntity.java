// Stand-in for Minecraft 1.16.5 (not in the mod's jar): a thrown or shot entity; here it stays where it is put.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ProjectileEntity extends Entity {
    public ProjectileEntity(World world, String name, double x, double y, double z) {
        super(world, name, x, y, z, 0.5F, 0.5F);
    }
}
