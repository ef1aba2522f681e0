/*
 * Checks right-click harvesting. A crop at age 7 comes back as the age-0 state and leaves a drop,
 * while a younger crop is left as it was. rightClick() builds soil and crop, clicks with an empty
 * hand and returns the resulting state. wheatAround() counts f_42405_ drops near the spot.
 */
package net.valreren.smoothsurvival.feature.harvest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.Game;
import org.junit.jupiter.api.Test;

class RightClickHarvestTest {
    /**
     * Cast so m_52289_ can build the crop state for a given age.
     */
    static final CropBlock WHEAT = (CropBlock) Blocks.f_50092_;

    /**
     * Lays f_50093_ under pos before planting so the crop has soil. It then sets the crop at the
     * given age, clicks its top face and waits a tick for drops to spawn.
     */
    static BlockState rightClick(ServerPlayer p, BlockPos pos, int age) {
        Game.level().m_46597_(pos.m_7495_(), Blocks.f_50093_.m_49966_());
        Game.level().m_46597_(pos, WHEAT.m_52289_(age));
        p.f_8941_.m_7179_(p, Game.level(), ItemStack.f_41583_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        Game.tick(1);
        return Game.level().m_8055_(pos);
    }

    static int wheatAround(BlockPos pos) {
        // Counts item entities within one block of pos whose stack is f_42405_.
        return Game.level().m_6443_(ItemEntity.class, new AABB(pos).m_82400_(1), e -> e.m_32055_().m_150930_(Items.f_42405_)).size();
    }

    @Test
    void ripeWheatIsHarvestedAndReplantedUnripeIsLeft() {
        ServerPlayer p = Game.player();
        BlockPos ripe = p.m_20183_().m_7918_(0, 0, 2), young = ripe.m_7918_(3, 0, 0);
        // Age 7 comes back as the age-0 state, which is the replant, with one drop entity nearby.
        assertEquals(WHEAT.m_52289_(0), rightClick(p, ripe, 7));
        assertEquals(1, wheatAround(ripe));
        // Age 3 stays at 3 with no drop. young is three blocks east, outside ripe's one-block
        // search box.
        assertEquals(WHEAT.m_52289_(3), rightClick(p, young, 3));
        assertEquals(0, wheatAround(young));
    }
}
