// Stand-in for Minecraft 1.16.5 (not in the mod's jar): a block that takes itself out of the world, falls a block
// a tick while there is air below it, and is set again where it lands.
package net.minecraft.entity.item;

import net.minecraft.block.AirBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FallingBlockEntity extends Entity {
    private final BlockState state;
    private int fallTime;

    public FallingBlockEntity(World world, double x, double y, double z, BlockState state) {
        super(world, "Falling Block", x, y, z, 0.98F, 0.98F);
        this.state = state;
    }

    @Override
    public void func_70071_h_() {
        Block block = state.func_177230_c();
        BlockPos pos = new BlockPos(func_213303_ch());
        if (block instanceof AirBlock) {
            remove(false);
            return;
        }
        if (fallTime++ == 0) {
            if (field_70170_p.func_180495_p(pos).func_177230_c() != block) {
                remove(false);
                return;
            }
            field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
        // Falls one block a tick at a fixed pace, whereas Minecraft's falling block speeds up
        // under gravity.
        if (field_70170_p.func_175623_d(pos.func_177977_b())) {
            pos = pos.func_177977_b();
            setPosition(func_213303_ch().field_72450_a, pos.func_177956_o(), func_213303_ch().field_72449_c);
        }
        if (pos.func_177956_o() < 0) {
            remove(false); // fell out of the world
        } else if (!field_70170_p.func_175623_d(pos.func_177977_b())) {
            field_70170_p.func_180501_a(pos, state, 3);
            System.out.println(block.getRegistryName() + " landed at " + pos);
            remove(false);
        }
    }
}
