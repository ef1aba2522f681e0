/*
 * Opens a chest placed with the shared inventory-test helpers and checks that the frame drew the
 * sort, deposit, quick-stack and trash sprites. The frame is taken before close() so the chest
 * screen is still up.
 */
package net.valreren.smoothsurvival.client.inventory;

import static net.valreren.smoothsurvival.feature.inventory.InventoryActionsTest.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.level.block.Blocks;
import net.valreren.smoothsurvival.Game;
import org.junit.jupiter.api.Test;

class InventoryClientTest {

    @Test
    void chestScreenDrawsTheButtonsAndTheTrashSlot() {
        start();
        place(Blocks.f_50087_, 1);
        open(1);
        String frame = String.join("\n", Game.frame());
        close();
        for (String sprite : new String[] {"sort", "deposit", "quick_stack", "trash"}) {
            assertTrue(frame.contains("sprites/inventory/" + sprite + ".png"), sprite);
        }
    }
}
