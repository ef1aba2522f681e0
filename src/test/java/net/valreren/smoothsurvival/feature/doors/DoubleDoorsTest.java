/*
 * Checks that using one door, gate or trapdoor also opens the matching block beside it, in the
 * live world that Game exposes. Each test builds blocks near the player and sends one empty-hand
 * right-click through the player's interaction handler. It then waits a tick and reads the
 * f_61446_ boolean of each block, which the tests treat as the open flag. The helpers share only
 * the current level and player.
 */
package net.valreren.smoothsurvival.feature.doors;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.Game;
import org.junit.jupiter.api.Test;

class DoubleDoorsTest {
    /**
     * Throws if the state at pos lacks the f_61446_ property, so call it only on doors, gates and
     * trapdoors.
     */
    static boolean open(BlockPos pos) {
        return Game.level().m_8055_(pos).m_61143_(BlockStateProperties.f_61446_);
    }

    /**
     * Hits the centre of pos on its north face with an empty stack. The single tick lets any
     * change to neighbouring blocks land before the caller reads states.
     */
    static void click(ServerPlayer p, BlockPos pos) {
        p.f_8941_.m_7179_(p, Game.level(), ItemStack.f_41583_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.NORTH, pos, false));
        Game.tick(1);
    }

    /**
     * The upper block copies the lower state with only the half set to UPPER, so both halves share
     * the hinge side; without the upper half the door is not whole.
     */
    static void door(BlockPos pos, DoorHingeSide hinge) {
        var lower = Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52728_, hinge);
        Game.level().m_46597_(pos, lower);
        Game.level().m_46597_(pos.m_7494_(), lower.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER));
    }

    @Test
    void openingOneHingedDoorOpensItsPair() {
        ServerPlayer p = Game.player();
        // left is two blocks along +z from the player and right is one block east of it, so the
        // left-hinged and right-hinged doors stand side by side.
        BlockPos left = p.m_20183_().m_7918_(0, 0, 2), right = left.m_7918_(1, 0, 0);
        door(left, DoorHingeSide.LEFT);
        door(right, DoorHingeSide.RIGHT);
        click(p, left);
        // Only left was clicked, so right and its upper half being open show that the pair
        // followed.
        assertTrue(open(left) && open(right) && open(right.m_7494_()));
    }

    @Test
    void gatesAndTrapdoorsSideBySideOpenTogether() {
        ServerPlayer p = Game.player();
        BlockPos b = p.m_20183_().m_7918_(0, 0, 2);
        // Runs the same check for two block types in turn, moving two blocks along z each pass so
        // the pairs never touch. The block's name is the failure message.
        for (Block block : new Block[] {Blocks.f_50192_, Blocks.f_50217_}) {
            Game.level().m_46597_(b, block.m_49966_());
            Game.level().m_46597_(b.m_7918_(1, 0, 0), block.m_49966_());
            click(p, b);
            assertTrue(open(b) && open(b.m_7918_(1, 0, 0)), block.toString());
            b = b.m_7918_(0, 0, 2);
        }
    }
}
