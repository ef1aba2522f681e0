package net.valreren.smoothsurvival.feature.doors;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;

/**
 * Double doors: opening one half of a door pair opens the other half too, and
 * neighbouring fence gates and trapdoors of the same kind open and close together.
 */
public final class DoubleDoors {

    private DoubleDoors() {
    }

    /** A fence gate or trapdoor click; resolved at the end of the server tick. */
    private record Clicked(ServerLevel level, BlockPos pos, BlockState before) {
    }

    /**
     * Fence gate and trapdoor clicks seen so far this tick, with the state before
     * the click.  Handled on the tick's END so the click itself has been applied
     * before the neighbours are mirrored.
     */
    private static final List<Clicked> PENDING = new ArrayList<>();

    /** {@code LOWEST} so another feature's veto is respected. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        // Only the server side acts, and a disabled feature leaves before any block is read.
        if (!(event.getLevel() instanceof ServerLevel level) || !ServerConfig.on(ServerConfig.DOUBLE_DOORS)) {
            return;
        }
        // LOWEST priority runs this after the other handlers, so a DENY set by any of them is seen
        // here.
        if (event.getUseBlock() == Event.Result.DENY) {
            return;
        }
        // Secondary use with an item in hand does not interact with the block.
        Player player = event.getEntity();
        boolean holdsItem = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        if (player.m_36341_() && holdsItem) {
            return;
        }
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        // Doors that open by hand: swing the other half of the pair as well.
        if (state.m_60734_() instanceof DoorBlock door && door.m_278711_().f_278463_()) {
            // Doors act at once, from the state before the click applies. Fence gates and
            // trapdoors wait until the click has changed them.
            toggleOther(level, player, pos, state);
        } else if (state.m_60734_() instanceof FenceGateBlock || state.m_60734_() instanceof TrapDoorBlock) {
            // The pre-click state is kept so mirrorNeighbours can tell whether the click really
            // toggled the block.
            PENDING.add(new Clicked(level, pos.m_7949_(), state));
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // One list serves every level; each entry carries its own level.
        if (event.phase != TickEvent.Phase.END || PENDING.isEmpty()) {
            return;
        }
        // Work on a copy and clear the shared list first. A click added during the loop then waits
        // for the next tick instead of changing the list being iterated.
        List<Clicked> clicked = new ArrayList<>(PENDING);
        PENDING.clear();
        for (Clicked click : clicked) {
            mirrorNeighbours(click.level(), click.pos(), click.before());
        }
    }

    /**
     * If the block at {@code pos} was just opened or closed, its pair must match.
     *
     * @param before the state the right-click started from
     * @return how many blocks were updated (0 or more)
     */
    public static int mirrorNeighbours(Level level, BlockPos pos, BlockState before) {
        BlockState after = level.m_8055_(pos);
        // Nothing mirrors if the block was replaced, has no open property, or kept its open value
        // (for example, the click was cancelled).
        if (after.m_60734_() != before.m_60734_()
                || !after.m_61138_(BlockStateProperties.f_61446_)
                || after.m_61143_(BlockStateProperties.f_61446_) == before.m_61143_(BlockStateProperties.f_61446_)) {
            return 0; // the click did not toggle it
        }
        boolean open = after.m_61143_(BlockStateProperties.f_61446_);
        int changed = 0;
        // Neighbours are found and matched from the pre-click state. A neighbour only follows if
        // it is the same block and had the same open value as the clicked one. Only direct
        // neighbours change; writing them queues no click, so it never spreads further.
        for (BlockPos other : neighbours(before, pos)) {
            BlockState state = level.m_8055_(other);
            if (!matches(before, state)) {
                continue;
            }
            BlockState updated = state.m_61124_(BlockStateProperties.f_61446_, open);
            // The clicked gate may have changed facing, so neighbours copy its new facing.
            if (after.m_60734_() instanceof FenceGateBlock) {
                updated = updated.m_61124_(FenceGateBlock.f_54117_, after.m_61143_(FenceGateBlock.f_54117_));
            }
            level.m_7731_(other, updated, 10);
            changed++;
        }
        return changed;
    }

    /** Positions that may hold the other part of a wide fence gate or trapdoor. */
    private static List<BlockPos> neighbours(BlockState state, BlockPos pos) {
        List<BlockPos> result = new ArrayList<>();
        // Gates check the two sides picked from the facing plus the blocks above and below.
        // Trapdoors check all four horizontal sides.
        if (state.m_60734_() instanceof FenceGateBlock) {
            Direction facing = state.m_61143_(FenceGateBlock.f_54117_);
            result.add(pos.m_121945_(facing.m_122427_()));
            result.add(pos.m_121945_(facing.m_122428_()));
            result.add(pos.m_7494_());
            result.add(pos.m_7495_());
        } else {
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                result.add(pos.m_121945_(direction));
            }
        }
        return result;
    }

    private static boolean matches(BlockState clicked, BlockState other) {
        if (other.m_60734_() != clicked.m_60734_()
                || other.m_61143_(BlockStateProperties.f_61446_) != clicked.m_61143_(BlockStateProperties.f_61446_)) {
            return false;
        }
        // Gates only need the same axis of their facing, so their exact facings may differ.
        if (clicked.m_60734_() instanceof FenceGateBlock) {
            return other.m_61143_(FenceGateBlock.f_54117_).m_122434_()
                    == clicked.m_61143_(FenceGateBlock.f_54117_).m_122434_();
        }
        // Trapdoors: the same half of the block.
        return other.m_61143_(TrapDoorBlock.f_57515_) == clicked.m_61143_(TrapDoorBlock.f_57515_);
    }

    // ------------------------------------------------------------------------------------------
    // Doors
    // ------------------------------------------------------------------------------------------

    /**
     * The position of a door's other half.
     *
     * <p>The partner is the horizontal neighbour on the side picked by the door's
     * facing and hinge.
     */
    public static BlockPos partnerPos(BlockState door, BlockPos pos) {
        Direction facing = door.m_61143_(DoorBlock.f_52726_);
        // A LEFT hinge picks the clockwise side of the facing; any other hinge picks the
        // counter-clockwise side. Only this one position is ever checked.
        Direction toPartner = door.m_61143_(DoorBlock.f_52728_) == DoorHingeSide.LEFT
                ? facing.m_122427_()
                : facing.m_122428_();
        return pos.m_121945_(toPartner);
    }

    /** Whether {@code other} is the same double door as {@code door}. */
    public static boolean isPartner(BlockState door, BlockState other) {
        // The instanceof test comes first, so door properties are never read from another block.
        // The partner must share facing, half and open value, with the hinge on the other
        // side.
        return other.m_60734_() instanceof DoorBlock
                && other.m_61143_(DoorBlock.f_52726_) == door.m_61143_(DoorBlock.f_52726_)
                // Hinges on opposite sides.
                && other.m_61143_(DoorBlock.f_52728_) != door.m_61143_(DoorBlock.f_52728_)
                && other.m_61143_(DoorBlock.f_52730_) == door.m_61143_(DoorBlock.f_52730_)
                && other.m_61143_(DoorBlock.f_52727_) == door.m_61143_(DoorBlock.f_52727_);
    }

    /**
     * Swings the partner of the clicked door half.
     *
     * @return {@code true} if another door was toggled
     */
    public static boolean toggleOther(Level level, Player player, BlockPos pos, BlockState state) {
        BlockPos otherPos = partnerPos(state, pos);
        BlockState other = level.m_8055_(otherPos);
        if (!isPartner(state, other)) {
            return false;
        }
        // isPartner has already checked this block is a DoorBlock.
        DoorBlock otherDoor = (DoorBlock) other.m_60734_();
        // A partner that cannot be opened by hand stays as it is.
        if (!otherDoor.m_278711_().f_278463_()) {
            return false;
        }
        // Open the partner the same way this half is going.
        otherDoor.m_153165_(player, level, other, otherPos, !state.m_61143_(DoorBlock.f_52727_));
        return true;
    }
}
