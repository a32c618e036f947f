// Stand-in for Minecraft 1.16.5 (not in the mod's jar): a world 256 high, air where nothing was set. Blocks and
// entities are kept in thread-safe collections; an explosion is only reported.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.block.AirBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World {
    public final Random field_73012_v = new Random();
    /**
     * Fixed false, unlike Minecraft, where client worlds give true.
     */
    public final boolean field_72995_K = false;
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();

    public static boolean func_175701_a(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256
                && Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000;
    }

    public int func_234938_ad_() {
        return 256;
    }

    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * Ignores flags, so no neighbour updates, and returns true for an unchanged state, where
     * Minecraft returns false.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        if (!func_175701_a(pos)) {
            return false;
        }
        if (state.func_177230_c() instanceof AirBlock) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() instanceof AirBlock;
    }

    public boolean func_217376_c(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Only prints, unlike Minecraft, which breaks blocks and hurts entities.
     */
    public void func_217398_a(Entity entity, double x, double y, double z, float strength, boolean fire, Explosion.Mode mode) {
        System.out.println("Explosion at " + x + " " + y + " " + z + " strength " + strength + " fire " + fire);
    }

    /** One tick of every entity, on a copy of the list: a tick may add or remove entities. */
    public void tick() {
        for (Entity entity : entities) {
            entity.func_70071_h_();
        }
    }
}
