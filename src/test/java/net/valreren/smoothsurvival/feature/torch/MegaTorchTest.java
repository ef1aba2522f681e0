/*
 * Checks that using the MEGA_TORCH item on the floor position stops NATURAL spawns from succeeding
 * six blocks along x from where it goes. SPAWNER spawns must still succeed at that same spot, and
 * NATURAL spawns must succeed again once m_9280_ is called on the placed position. Every check
 * goes through spawns.
 */
package net.valreren.smoothsurvival.feature.torch;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.registry.ModItems;
import org.junit.jupiter.api.Test;

class MegaTorchTest {

    /**
     * A mob that does come back is passed to m_146870_ before the result is given. A null result
     * skips that call and counts as a failed spawn.
     */
    private static boolean spawns(BlockPos at, MobSpawnType how) {
        Mob zombie = NaturalSpawner.spawn(Game.level(), EntityType.f_20501_, how, at);
        if (zombie != null) zombie.m_146870_();
        return zombie != null;
    }

    @Test
    void torchDeniesNaturalSpawnsNearbyUntilBroken() {
        ServerPlayer p = Game.player();
        BlockPos floor = p.m_20183_().m_7495_(), torch = floor.m_7494_(), zombie = torch.m_7918_(6, 0, 0);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MEGA_TORCH.get()));
        p.f_8941_.m_7179_(p, Game.level(), p.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false));
        assertFalse(spawns(zombie, MobSpawnType.NATURAL));
        // Same spot, other spawn type: a success here shows that the NATURAL failure above comes
        // from the spawn type and not from the spot.
        assertTrue(spawns(zombie, MobSpawnType.SPAWNER));
        p.f_8941_.m_9280_(torch);
        assertTrue(spawns(zombie, MobSpawnType.NATURAL));
    }
}
