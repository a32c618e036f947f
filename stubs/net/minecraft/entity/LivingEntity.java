// Stand-in for Minecraft 1.16.5 (not in the mod's jar): an entity with health.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    public float health = 20;

    public LivingEntity(World world, String name, double x, double y, double z) {
        super(world, name, x, y, z, 0.6F, 1.8F);
    }

    /**
     * Always subtracts the full amount and returns true, unlike Minecraft's armor and
     * invulnerability checks.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        health -= amount;
        System.out.println(func_200200_C_().getString() + " hurt by " + source.damageType + ": " + amount + ", health " + health);
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + " health " + health;
    }
}
