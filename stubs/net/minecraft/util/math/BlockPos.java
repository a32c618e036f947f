// Stand-in for Minecraft 1.16.5 (not in the mod's jar): the position of a block.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Vector3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public BlockPos(BlockPos pos) {
        this(pos.x, pos.y, pos.z);
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177984_a() {
        return new BlockPos(x, y + 1, z);
    }

    public BlockPos func_177977_b() {
        return func_177979_c(1);
    }

    public BlockPos func_177978_c() {
        return func_177964_d(1);
    }

    public BlockPos func_177968_d() {
        return func_177970_e(1);
    }

    public BlockPos func_177974_f() {
        return func_177965_g(1);
    }

    public BlockPos func_177976_e() {
        return func_177985_f(1);
    }

    public BlockPos func_177979_c(int n) {
        return new BlockPos(x, y - n, z);
    }

    public BlockPos func_177964_d(int n) {
        return new BlockPos(x, y, z - n);
    }

    public BlockPos func_177970_e(int n) {
        return new BlockPos(x, y, z + n);
    }

    public BlockPos func_177965_g(int n) {
        return new BlockPos(x + n, y, z);
    }

    public BlockPos func_177985_f(int n) {
        return new BlockPos(x - n, y, z);
    }

    /**
     * This stub only matches another BlockPos, unlike Minecraft, where any Vector3i with the same
     * coordinates is equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    /**
     * This stub prints "1 2 3", unlike Minecraft, which prints "BlockPos{x=1, y=2, z=3}".
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
