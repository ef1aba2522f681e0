/*
 * Sends each of the mod's eleven network messages once through Net and checks three things: the
 * channel counted one more send of that class, its last recorded copy prints the same as the
 * original, and the handler had the expected effect. The setup gives the handlers something to act
 * on: compass and backpack items in slots, two elevator blocks around the player's spot, and a
 * waystone two blocks east.
 */
package net.valreren.smoothsurvival;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.valreren.smoothsurvival.client.compass.CompassScreen;
import net.valreren.smoothsurvival.client.waystone.WaystoneScreen;
import net.valreren.smoothsurvival.feature.veinmine.VeinMiner;
import net.valreren.smoothsurvival.feature.waystone.WaystoneBlockEntity;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads.*;
import net.valreren.smoothsurvival.registry.ModBlocks;
import net.valreren.smoothsurvival.registry.ModItems;
import org.junit.jupiter.api.Test;

class PacketTest {

    @Test
    void all11MessagesArriveIntactAtTheirHandlers() {
        ServerPlayer p = Game.player();
        BlockPos at = p.m_20183_();
        ResourceLocation id = new ResourceLocation("village_plains");
        UUID u = UUID.randomUUID();
        p.m_150109_().m_6836_(0, new ItemStack(ModItems.EXPLORER_COMPASS.get()));
        p.m_150109_().m_6836_(1, new ItemStack(ModItems.LEATHER_BACKPACK.get()));
        // An item in slot 35 gives SORT something to move; the table's check then expects slot 9
        // to be filled.
        p.m_150109_().m_6836_(35, new ItemStack(Items.f_42329_));
        // Elevator blocks at two heights; ElevatorMove(true) is expected to leave the player's y
        // at at.y + 4.
        Game.level().m_46597_(at.m_7495_(), ModBlocks.ELEVATOR.get().m_49966_());
        Game.level().m_46597_(at.m_6630_(3), ModBlocks.ELEVATOR.get().m_49966_());
        BlockPos stone = at.m_7918_(2, 0, 0);
        Game.level().m_46597_(stone, ModBlocks.WAYSTONE.get().m_49966_());
        // The loop reads the table in pairs: a message at each even index and, after it, a
        // BooleanSupplier or null when no effect is checked (as for WaystoneTeleport). The
        // Exhaustion check reflects an exhaustion of 2.5 out of 4 across the 81 px row, about 51
        // px ending at x 304, so the fill starts at 253.
        Object[] table = {
            new VeinKey(true, 2), (BooleanSupplier) () -> VeinMiner.isHolding(p) && VeinMiner.shape(p).ordinal() == 2,
            new InventoryAction(InventoryAction.SORT, 0, -1), (BooleanSupplier) () -> !p.m_150109_().m_8020_(9).m_41619_(),
            new ElevatorMove(true), (BooleanSupplier) () -> p.m_20186_() == at.m_123342_() + 4,
            new WaystoneTeleport(at, u), null,
            new WaystoneRename(stone, "Home"), (BooleanSupplier) () -> "Home".equals(((WaystoneBlockEntity) Game.level().m_7702_(stone)).name()),
            new CompassSearchRequest(true, id, "Village"), (BooleanSupplier) () -> Game.messages(p).contains("Village"),
            new OpenBackpack(), (BooleanSupplier) () -> p.f_36096_ != p.f_36095_,
            new Pickup(new ItemStack(Items.f_42398_, 7)), (BooleanSupplier) () -> String.join("\n", Game.frame()).contains("+7 "),
            new Exhaustion(2.5F), (BooleanSupplier) () -> String.join("\n", Game.frame()).contains("fill 253,201 304,210"),
            new OpenWaystones(at, "Home", true, List.of(new WaystoneEntry(u, "Far", id, at, 3))),
            (BooleanSupplier) () -> Game.client().f_91080_ instanceof WaystoneScreen,
            new OpenCompass(List.of(id), List.of(id, id)), (BooleanSupplier) () -> Game.client().f_91080_ instanceof CompassScreen,
        };
        try {
            for (int i = 0; i < table.length; i += 2) {
                Object msg = table[i];
                // The count is read before sending, so the assertion needs exactly one more send
                // of this class whatever earlier tests sent.
                int sent = Net.CHANNEL.sent.getOrDefault(msg.getClass(), 0);
                // Indexes 0 to 12 are the seven client-to-server messages; from index 14 on, the
                // four remaining messages go to this player.
                if (i < 14) Net.toServer(msg);
                else Net.toPlayer(p, msg);
                assertEquals(sent + 1, Net.CHANNEL.sent.get(msg.getClass()));
                // Compares the printed forms of the original and the channel's recorded copy, so a
                // field that is lost or altered shows up as a mismatch.
                assertEquals(msg.toString(), Net.CHANNEL.lastSent.get(msg.getClass()).toString());
                assertTrue(table[i + 1] == null || ((BooleanSupplier) table[i + 1]).getAsBoolean(), msg.toString());
            }
        } finally {
            // Runs even when an assertion fails: it clears the vein-mining hold flag, acts on the
            // player's menu and sets the client screen to null, then ticks so the next test starts
            // from a plain state.
            VeinMiner.setHolding(p, false);
            p.m_6915_();
            Game.client().m_91152_(null);
            Game.tick(6);
        }
    }
}
