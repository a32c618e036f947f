// Stand-in for Minecraft 1.16.5 (not in the mod's jar): an arrow, damage 2.
package net.minecraft.entity.projectile;

import net.minecraft.world.World;

public class ArrowEntity extends AbstractArrowEntity {
    public ArrowEntity(World world, double x, double y, double z) {
        super(world, "Arrow", x, y, z, 2);
    }
}
