// Stand-in for Minecraft 1.16.5 (not in the mod's jar): anything that is in the world besides blocks.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public boolean burning;
    public boolean field_70128_L; // removed from the world
    public Direction facing = Direction.NORTH;
    private final String name;
    private final float width, height;
    private final CompoundNBT persistentData = new CompoundNBT();
    private volatile Vector3d position;

    public Entity(World world, String name, double x, double y, double z, float width, float height) {
        this.field_70170_p = world;
        this.name = name;
        this.width = width;
        this.height = height;
        setPosition(x, y, z);
    }

    public Vector3d func_213303_ch() {
        return position;
    }

    public void setPosition(double x, double y, double z) {
        position = new Vector3d(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() {
        Vector3d p = position;
        return new AxisAlignedBB(p.field_72450_a - width / 2, p.field_72448_b, p.field_72449_c - width / 2,
                p.field_72450_a + width / 2, p.field_72448_b + height, p.field_72449_c + width / 2);
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    public boolean func_70027_ad() {
        return burning;
    }

    /**
     * Set directly here, defaulting to NORTH, whereas Minecraft derives it from the yaw.
     */
    public Direction func_184172_bi() {
        return facing;
    }

    public void func_70071_h_() {
    }

    /**
     * Drops the entity from the world's list at once, whereas Minecraft only marks it removed for
     * the world to drop later.
     */
    public void remove(boolean keepData) {
        field_70128_L = true;
        field_70170_p.entities.remove(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + name + " at " + position;
    }
}
