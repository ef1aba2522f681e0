/*
 * Checks two farming features in the live world. One is whether a falling zombie turns f_50093_
 * into f_50493_ under each trampling setting. The other is whether a dropped sapling item plants
 * itself after SAPLING_DELAY. Both work one block below Game.area() and read the resulting block
 * back.
 */
package net.valreren.smoothsurvival.feature.farming;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ServerConfig;
import org.junit.jupiter.api.Test;

class FarmingTest {
    /**
     * Puts a fresh f_50093_ at pos and drops a zombie from four blocks above its centre. It waits
     * 20 ticks for the landing, then removes the zombie so it cannot wander onto later spots, and
     * returns the block now at pos.
     */
    static Block dropZombieOnFarmland(BlockPos pos) {
        Game.level().m_46597_(pos, Blocks.f_50093_.m_49966_());
        Zombie z = EntityType.f_20501_.m_20615_(Game.level());
        z.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 4, pos.m_123343_() + 0.5);
        Game.level().m_7967_(z);
        Game.tick(20);
        z.m_146870_();
        return Game.level().m_8055_(pos).m_60734_();
    }

    @Test
    void zombieLandingOnFarmlandTramplesItOnlyWhenAllowed() {
        Game.player();
        BlockPos pos = Game.area().m_7495_();
        // With the default setting the block is unchanged. Under Trampling.VANILLA, a separate
        // spot three blocks east becomes f_50493_, so the first drop cannot affect the second.
        assertEquals(Blocks.f_50093_, dropZombieOnFarmland(pos));
        Game.with(ServerConfig.TRAMPLING, ServerConfig.Trampling.VANILLA,
                () -> assertEquals(Blocks.f_50493_, dropZombieOnFarmland(pos.m_7918_(3, 0, 0))));
    }

    @Test
    void droppedSaplingPlantsItselfAfterTheDelay() {
        Game.player();
        BlockPos grass = Game.area().m_7495_();
        Game.level().m_46597_(grass, Blocks.f_50440_.m_49966_());
        Game.level().m_7967_(new ItemEntity(Game.level(), grass.m_123341_() + 0.5, 2, grass.m_123343_() + 0.5,
                new ItemStack(Items.f_42799_)));
        // Waits SAPLING_DELAY.get() * 20 ticks less 20, for example 80 for a value of 5. The block
        // above the grass must still be f_50016_ at that point.
        Game.tick(ServerConfig.SAPLING_DELAY.get() * 20 - 20);
        assertEquals(Blocks.f_50016_, Game.level().m_8055_(grass.m_7494_()).m_60734_());
        // Forty more ticks carry the wait 20 ticks past the delay, by which time the block above
        // must be f_50746_.
        Game.tick(40);
        assertEquals(Blocks.f_50746_, Game.level().m_8055_(grass.m_7494_()).m_60734_());
    }
}
