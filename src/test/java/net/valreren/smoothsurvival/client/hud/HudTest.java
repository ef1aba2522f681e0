/*
 * Exercises the mod's HUD on the client: the info panel and its F6 toggle, the equipment
 * durability readout, the pickup popup with its new-item marker, and the one-time low-durability
 * warning. press releases the key and runs a tick, so each key's effect shows in the next frame.
 */
package net.valreren.smoothsurvival.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ClientConfig;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HudTest {
    static void press(int key) {
        Game.client().pressKey(key);
        Game.client().releaseKey(key);
        Game.tick(1);
    }

    static String frame() {
        return String.join("\n", Game.frame());
    }

    @Test
    void infoHudShowsWhereYouAreAndF6HidesIt() {
        Game.player();
        Game.with(ClientConfig.INFO_HUD, true, () -> Game.with(ClientConfig.INFO_LIGHT, true, () -> {
            // Game.area puts the player at x 64, y 1; z changes per area, so it is matched as
            // digits. Yaw 0 from the teleport faces South, and with no light sources the block
            // light is 0.
            assertTrue(frame().matches("(?s).*\"XYZ: 64 / 1 / \\d+ \\(South\\)\".*\"Biome: \\w+\".*\"Day \\d+, \\d\\d:\\d\\d\".*\"Block light: 0\".*"), frame());
            press(GLFW.GLFW_KEY_F6);
            assertFalse(frame().contains("XYZ"));
        }));
    }

    @Test
    void equipmentHudShowsHelmetDurability() {
        ItemStack helmet = new ItemStack(Items.f_42468_);
        // Iron helmet durability is 165, so 100 damage leaves 65, drawn in the yellow warning
        // colour.
        helmet.m_41721_(100);
        Game.player().m_8061_(EquipmentSlot.HEAD, helmet);
        assertTrue(frame().matches("(?s).*item \\d+,\\d+ minecraft:iron_helmet\ntext \\d+,\\d+ #FFD84A \"65\".*"), frame());
    }

    @Test
    void pickupShowsPopupAndMarksItemNew() {
        ServerPlayer p = Game.player();
        BlockPos at = p.m_20183_();
        // Three ingots dropped at the player's feet; two ticks let them be picked up and the popup
        // reach the client.
        Game.level().m_7967_(new ItemEntity(Game.level(), at.m_123341_() + .5, 1, at.m_123343_() + .5, new ItemStack(Items.f_42416_, 3)));
        Game.tick(2);
        assertTrue(frame().contains("\"+3 Iron Ingot\""));
        press(GLFW.GLFW_KEY_E);
        // The small fill inside the opened inventory screen is the new-item marker on the slot the
        // ingots went into.
        assertTrue(frame().contains("fill 133,179 137,180 #FFFFD84A"), frame());
        press(GLFW.GLFW_KEY_ESCAPE);
    }

    @Test
    void durabilityWarningWarnsOnceCrossingTheMark() {
        ServerPlayer p = Game.player();
        ItemStack pick = new ItemStack(Items.f_42385_);
        // Iron pickaxe durability is 250, so 236 damage leaves 14 uses.
        pick.m_41721_(236);
        p.m_150109_().m_6836_(p.m_150109_().f_35977_, pick);
        Game.tick(1);
        // Two digs with the held pickaxe: the first leaves 13 uses and crosses the mark, and the
        // second leaves 12 and must not warn again. The one-element list asserts exactly this.
        for (int i = 1; i <= 2; i++) {
            p.f_8941_.m_9280_(p.m_20183_().m_6625_(i));
            Game.tick(1);
        }
        assertEquals("[Your Iron Pickaxe is about to break (13 uses left)]", Game.client().f_91074_.actionBar
                .stream().map(c -> c.getString()).filter(s -> s.contains("break")).toList().toString());
    }
}
