// Stand-in for Forge's BlockEvent (plain, not the game's code).
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public LevelAccessor getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    /** Posted before a player breaks a block; cancelling keeps the block. */
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final Player player;

        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
            super(level, pos, state);
            this.player = player;
        }

        public Player getPlayer() {
            return player;
        }
    }

    /** Posted after an entity placed a block ({@code state} is the placed one); cancelling undoes it. */
    @Cancelable
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        public EntityPlaceEvent(LevelAccessor level, BlockPos pos, BlockState state, Entity entity) {
            super(level, pos, state);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }

    /** Posted when a block change notifies its neighbours ({@code state}: the new state at pos). */
    @Cancelable
    public static class NeighborNotifyEvent extends BlockEvent {
        public NeighborNotifyEvent(Level level, BlockPos pos, BlockState state) {
            super(level, pos, state);
        }
    }

    /** Posted before an entity falling on farmland turns it to dirt; cancelling keeps the farmland. */
    @Cancelable
    public static class FarmlandTrampleEvent extends BlockEvent {
        private final Entity entity;

        public FarmlandTrampleEvent(Level level, BlockPos pos, BlockState state, float fallDistance, Entity entity) {
            super(level, pos, state);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }
}
