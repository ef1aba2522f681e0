package net.valreren.smoothsurvival;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.registries.ForgeRegistries;
import net.valreren.smoothsurvival.registry.ModBlocks;
import org.junit.jupiter.api.Test;

class LoadTest {

    @Test
    void startRegistersTheModsContent() {
        Game.player();
        assertEquals(ModBlocks.ELEVATOR.get(), ForgeRegistries.BLOCKS.getValue(SmoothSurvival.id("elevator")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(SmoothSurvival.id("sleeping_bag")));
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(SmoothSurvival.id("seat")));
        assertTrue(ForgeRegistries.RECIPE_SERIALIZERS.containsKey(SmoothSurvival.id("backpack_upgrade")));
    }
}
