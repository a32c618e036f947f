// Stand-in for Minecraft 1.16.5 (not in the mod's jar): a trident, damage 8.
package net.minecraft.entity.projectile;

import net.minecraft.world.World;

public class TridentEntity extends AbstractArrowEntity {
    public TridentEntity(World world, double x, double y, double z) {
        super(world, "Trident", x, y, z, 8);
    }
}
