// Stand-in for Minecraft 1.16.5 (not in the mod's jar): what hurt an entity.
package net.minecraft.util;

public class DamageSource {
    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }
}
