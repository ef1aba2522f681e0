/*
 * Checks the mod's tooltip additions by drawing the open inventory with the mouse over hotbar slot
 * 0 and reading the tooltip lines out of the frame. The cases are food values, enchantment
 * descriptions gated by Shift, backpack contents, rarity borders and durability. hover resets the
 * player through Game.player, so each call starts from an empty inventory.
 */
package net.valreren.smoothsurvival.client.tooltip;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.registry.ModItems;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class TooltipTest {
    static void press(int key) {
        Game.client().pressKey(key);
        Game.client().releaseKey(key);
        Game.tick(1);
    }

    /** The tooltip drawn while the mouse is on hotbar slot 0 of the open inventory, holding stack. */
    static String hover(ItemStack stack) {
        ServerPlayer p = Game.player();
        p.m_150109_().m_6836_(0, stack);
        press(GLFW.GLFW_KEY_E);
        // Screen position of hotbar slot 0 in the open inventory, in the frame's coordinates.
        Game.client().moveMouse(141, 187);
        String f = String.join("\n", Game.frame());
        press(GLFW.GLFW_KEY_ESCAPE);
        // Cuts everything before the first tooltip line so assertions see only tooltip output;
        // throws if no tooltip was drawn.
        return f.substring(f.indexOf("tooltip "));
    }

    @Test
    void breadTooltipShowsHungerAndSaturation() {
        String t = hover(new ItemStack(Items.f_42406_));
        // Bread gives 5 hunger and 6 saturation, each drawn next to its own icon.
        assertTrue(t.contains("icons.png 61,27\ntext 185,190 #AAAAAA \"+5\"") && t.contains("saturation_4.png 0,0\ntext 185,202 #E8C050 \"+6\""), t);
    }

    @Test
    void enchantedBookTooltipDescribesTheEnchantment() {
        ItemStack book = new ItemStack(Items.f_42690_);
        ListTag stored = new ListTag();
        // The enchantment sits only in StoredEnchantments, so the tooltip has to read that list
        // rather than regular enchantments.
        stored.add(EnchantmentHelper.m_182443_(new ResourceLocation("feather_falling"), 4));
        book.m_41784_().m_128365_("StoredEnchantments", stored);
        assertTrue(hover(book).contains("Feather Falling IV\"\ntext 153,197 #AAAAAA \"  Reduces fall damage.\""));
    }

    @Test
    void gearShowsEnchantDescriptionsOnlyWhileShiftIsHeld() {
        ItemStack pick = new ItemStack(Items.f_42390_);
        pick.m_41663_(Enchantments.f_44986_, 3);
        assertTrue(hover(pick).contains("Unbreaking III\"\ntext 153,197 #555555 \"Hold Shift for enchantment descriptions\""));
        // Shift stays held through the whole hover call, including its Game.player reset, and is
        // released afterwards.
        Game.client().pressKey(GLFW.GLFW_KEY_LEFT_SHIFT);
        String t = hover(pick);
        Game.client().releaseKey(GLFW.GLFW_KEY_LEFT_SHIFT);
        assertTrue(t.contains("\"  The item loses durability less\"\ntext 153,207 #AAAAAA \"  often.\"") && !t.contains("Hold Shift"));
    }

    @Test
    void backpackTooltipShowsItsContentsGrid() {
        ServerPlayer p = Game.player();
        p.m_150109_().m_6836_(0, new ItemStack(ModItems.LEATHER_BACKPACK.get()));
        p.m_150109_().m_6836_(1, new ItemStack(Items.f_42416_, 7));
        // A right click with the backpack in hand opens it.
        Game.client().pressMouse(0, 0, 1);
        Game.client().releaseMouse(0, 0, 1);
        Game.tick(2);
        Game.client().pressKey(GLFW.GLFW_KEY_LEFT_SHIFT);
        // Shift-click at 159,187, one 18 px slot right of slot 0, moves the seven ingots from
        // hotbar slot 1 into the backpack.
        Game.client().pressMouse(159, 187, 0);
        Game.client().releaseKey(GLFW.GLFW_KEY_LEFT_SHIFT);
        press(GLFW.GLFW_KEY_ESCAPE);
        // Reads the stack back from the inventory so the hover shows the backpack with its saved
        // contents.
        String t = hover(p.m_150109_().m_8020_(0));
        assertTrue(t.contains("item 155,192 minecraft:iron_ingot\ncount 155,192 7"));
    }

    @Test
    void rareItemGetsRarityBorder() {
        // The rarity check reads the tooltip box's position, size, background and border gradient
        // from its first line.
        assertTrue(hover(new ItemStack(Items.f_42436_)).startsWith("tooltip 150,172 80x41 bg #F0100010 border #F055FFFF..#F0186A7A"));
    }

    @Test
    void damagedSwordTooltipShowsDurability() {
        ItemStack sword = new ItemStack(Items.f_42388_);
        sword.m_41721_(1000);
        // Maximum durability 1561 minus 1000 damage leaves 561.
        assertTrue(hover(sword).contains("#FFFF55 \"Durability: 561 / 1561\""));
    }
}
