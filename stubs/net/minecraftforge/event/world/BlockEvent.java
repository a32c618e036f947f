// Stand-in for Forge 1.16.5 (not in the mod's jar): a block broken or placed.
package net.minecraftforge.event.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    /**
     * Only the position is held; Forge's BlockEvent also carries the world and block state.
     */
    private final BlockPos pos;

    public BlockEvent(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    public static class BreakEvent extends BlockEvent {
        private final PlayerEntity player;

        public BreakEvent(BlockPos pos, PlayerEntity player) {
            super(pos);
            this.player = player;
        }

        public PlayerEntity getPlayer() {
            return player;
        }
    }

    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        public EntityPlaceEvent(BlockPos pos, Entity entity) {
            super(pos);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }

    /** Blocks placed together, such as a door or a bed; its position is the first block's. */
    public static class EntityMultiPlaceEvent extends EntityPlaceEvent {
        public EntityMultiPlaceEvent(BlockPos pos, Entity entity) {
            super(pos, entity);
        }
    }
}
