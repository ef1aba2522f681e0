/*
 * Tests the backpack: opening it with a right click or the B key, what may move in and out,
 * storage in the item's NBT through BackpackContainer, and upgrade crafting that keeps the
 * contents. start, give, place, open, clickSlot, screen and close come from InventoryActionsTest,
 * and close runs after each test so no menu stays open.
 */
package net.valreren.smoothsurvival.feature.backpack;

import static net.valreren.smoothsurvival.feature.inventory.InventoryActionsTest.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.registry.ModItems;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class BackpackTest {

    @AfterEach
    void end() {
        close();
    }

    /**
     * Loads a backpack's contents into a fresh list of 27 empty slots through
     * BackpackContainer.load.
     */
    static NonNullList<ItemStack> inside(ItemStack backpack) {
        NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
        BackpackContainer.load(backpack, items);
        return items;
    }

    @Test
    void rightClickOpensItContentsGoInItsNbtAndBackpacksStayOut() {
        ServerPlayer p = start();
        p.m_150109_().f_35977_ = 0;
        p.m_150109_().m_6836_(0, new ItemStack(ModItems.LEATHER_BACKPACK.get()));
        give(9, Items.f_42415_, 5);
        give(10, ModItems.IRON_BACKPACK.get(), 1);
        p.f_8941_.m_6261_(p, Game.level(), p.m_21205_(), InteractionHand.MAIN_HAND);
        Game.tick(1);
        AbstractContainerMenu menu = screen().m_6262_();
        // 27 backpack slots plus 36 player slots. Menu slot 27 is inventory slot 9, 28 is slot 10,
        // and 54 is hotbar slot 0, where the open backpack sits.
        assertEquals(27 + 36, menu.f_38839_.size());
        // Picks up the five items from inventory slot 9 and drops them into backpack slot 0.
        clickSlot(27, 0);
        clickSlot(0, 0);
        clickSlot(54, 0); // the open backpack can't be picked up
        assertTrue(menu.m_142621_().m_41619_());
        clickSlot(28, 0);
        clickSlot(1, 0); // nor can the iron backpack go in
        assertEquals(ModItems.IRON_BACKPACK.get(), menu.m_142621_().m_41720_());
        // Returns the iron backpack to its slot before the screen closes.
        clickSlot(28, 0);
        // Closing and ticking once stores the contents in the item, which the reads below check.
        screen().m_7379_();
        Game.tick(1);
        NonNullList<ItemStack> items = inside(p.m_150109_().m_8020_(0));
        assertEquals(Items.f_42415_, items.get(0).m_41720_());
        assertEquals(5, items.get(0).m_41613_());
        assertTrue(items.get(1).m_41619_());
    }

    @Test
    void backpackKeyOpensTheFirstBackpackOrSaysThereIsNone() {
        ServerPlayer p = start();
        Game.client().pressKey(GLFW.GLFW_KEY_B);
        Game.client().releaseKey(GLFW.GLFW_KEY_B);
        Game.tick(2);
        assertTrue(Game.messages(p).contains("You aren't carrying a backpack"));
        give(15, ModItems.LEATHER_BACKPACK.get(), 1);
        Game.client().pressKey(GLFW.GLFW_KEY_B);
        Game.client().releaseKey(GLFW.GLFW_KEY_B);
        Game.tick(2);
        assertTrue(p.f_36096_ instanceof BackpackMenu);
        assertTrue(screen().m_6262_() instanceof BackpackMenu);
    }

    @Test
    void upgradeCraftingKeepsTheContents() {
        ServerPlayer p = start();
        ItemStack leather = new ItemStack(ModItems.LEATHER_BACKPACK.get());
        NonNullList<ItemStack> items = inside(leather);
        items.set(0, new ItemStack(Items.f_42616_, 7));
        BackpackContainer.save(leather, items);
        place(Blocks.f_50091_, 1);
        AbstractContainerMenu menu = open(1);
        // Crafting slots 1 to 9 get an iron ingot each, except slot 5 in the centre, which gets
        // the filled leather backpack; slot 0 is the result.
        for (int i = 1; i <= 9; i++) menu.m_38853_(i).m_5852_(i == 5 ? leather : new ItemStack(Items.f_42416_));
        clickSlot(0, 0);
        ItemStack iron = menu.m_142621_();
        assertEquals(ModItems.IRON_BACKPACK.get(), iron.m_41720_());
        // The seven items saved in the leather backpack's slot 0 carry over to the crafted iron
        // one.
        assertEquals(7, inside(iron).get(0).m_41613_());
        assertTrue(menu.m_38853_(5).m_7993_().m_41619_());
    }
}
