/*
 * Checks the buttons, keys and mouse actions added to container screens. These cover sort,
 * middle-click sort, deposit, quick stack, wheel transfer, trash with undo, crafting-grid tools
 * and villager trade reroll. The public static helpers all read the player field p, which begin()
 * sets through start() before each test and end() uses through close() after it. Tests place and
 * fill a block, open it with a real click, and drive the client with mouse and key input. They
 * compare results as contents() strings.
 */
package net.valreren.smoothsurvival.feature.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.client.Keys;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

public class InventoryActionsTest {
    /**
     * Set by start() and read by every helper, so it is null until start() has run.
     */
    static ServerPlayer p;

    public static ServerPlayer start() {
        return p = Game.player();
    }

    @BeforeEach
    void begin() {
        start();
    }

    @AfterEach
    void end() {
        close();
    }

    /**
     * Runs after every test so the next one starts with no menu or screen left over.
     */
    public static void close() {
        p.m_6915_();
        Game.client().m_91152_(null);
    }

    /**
     * place() and open() both use this offset, so the same dx reaches the same block.
     */
    public static BlockPos at(int dx) {
        return p.m_20183_().m_7918_(dx, 0, 0);
    }

    /** Places the block dx east of the player and fills its first slots with item, count pairs. */
    public static Container place(Block block, int dx, Object... items) {
        Game.level().m_46597_(at(dx), block.m_49966_());
        // The cast fails unless the block at that spot has a block entity that is a Container.
        Container c = (Container) Game.level().m_7702_(at(dx));
        // Reads items as pairs of item then count into slots 0, 1, 2 and on. For example (a, 3, b,
        // 10) puts 3 a in slot 0 and 10 b in slot 1. An odd length throws on items[i + 1].
        for (int i = 0; i < items.length; i += 2) c.m_6836_(i / 2, new ItemStack((Item) items[i], (Integer) items[i + 1]));
        return c;
    }

    /** Right-clicks the block dx east and returns the menu whose screen the client opened. */
    public static AbstractContainerMenu open(int dx) {
        p.f_8941_.m_7179_(p, Game.level(), ItemStack.f_41583_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(at(dx)), Direction.UP, at(dx), false));
        // One tick lets the menu open and the client show its screen. screen() throws
        // ClassCastException if no container screen is showing.
        Game.tick(1);
        return screen().m_6262_();
    }

    public static AbstractContainerScreen<?> screen() {
        return (AbstractContainerScreen<?>) Game.client().f_91080_;
    }

    public static void give(int slot, Item item, int count) {
        p.m_150109_().m_6836_(slot, new ItemStack(item, count));
    }

    /** Clicks the first widget of the open screen labelled so. */
    public static void click(String label) {
        for (GuiEventListener l : Game.client().f_91080_.m_6702_()) {
            // Compares the exact label text and clicks two pixels inside the first match's
            // top-left corner; returning here ignores later widgets with the same label.
            if (l instanceof AbstractWidget w && w.m_6035_().getString().equals(label)) {
                mouse(w.m_252754_() + 2, w.m_252907_() + 2, 0);
                return;
            }
        }
        // Reached only when no widget carries the label.
        throw new AssertionError("no widget " + label);
    }

    /**
     * Press and release at one point make a single click, and the tick lets the resulting action
     * run.
     */
    public static void mouse(double x, double y, int button) {
        Game.client().pressMouse(x, y, button);
        Game.client().releaseMouse(x, y, button);
        Game.tick(1);
    }

    /** Clicks menu slot i of the open screen. */
    public static void clickSlot(int i, int button) {
        AbstractContainerScreen<?> s = screen();
        // Slot coordinates are relative to the screen's left and top edges, and adding 8 aims
        // inside the slot instead of at its corner.
        mouse(s.getGuiLeft() + s.m_6262_().m_38853_(i).f_40220_ + 8, s.getGuiTop() + s.m_6262_().m_38853_(i).f_40221_ + 8, button);
    }

    /**
     * Builds "count item," for each slot in [from, to) and strips the "minecraft:" prefix, so an
     * empty slot reads "0 air,".
     */
    public static String contents(Container c, int from, int to) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < to; i++) s.append(c.m_8020_(i).m_41613_()).append(' ').append(c.m_8020_(i).m_41720_()).append(',');
        return s.toString().replace("minecraft:", "");
    }

    @Test
    void sortByButtonMiddleClickAndKey() {
        Container chest = place(Blocks.f_50087_, 1, Items.f_42329_, 3, Items.f_42594_, 10, Items.f_42415_, 2,
                Items.f_42594_, 20, Items.f_42594_, 40);
        give(20, Items.f_42415_, 1);
        give(30, Items.f_42329_, 2);
        open(1);
        click("Sort");
        // The cobblestone stacks of 10, 20 and 40 make 70, which merge into 64 and 6. Slot 4 ends
        // empty.
        assertEquals("3 dirt,64 cobblestone,6 cobblestone,2 diamond,0 air,", contents(chest, 0, 5));
        // Menu slot 27 is the first player slot, inventory slot 9, so 27 + 11 is inventory slot
        // 20.
        clickSlot(27 + 11, 2); // middle click over the player's inventory slot 20
        // Middle-clicking sorts the player's inventory, bringing the dirt from slot 30 and the
        // diamond from slot 20 to slots 9 and 10.
        assertEquals("2 dirt,1 diamond,", contents(p.m_150109_(), 9, 11));
        chest.m_6836_(10, new ItemStack(Items.f_42329_));
        // Binds SORT to R only for this check. The finally restores f_84822_ so a failure cannot
        // leave R bound.
        Keys.SORT.m_90848_(InputConstants.Type.KEYSYM.m_84895_(GLFW.GLFW_KEY_R));
        try {
            Game.client().moveMouse(0, 0);
            Game.client().pressKey(GLFW.GLFW_KEY_R);
            Game.client().releaseKey(GLFW.GLFW_KEY_R);
            Game.tick(1);
        } finally {
            Keys.SORT.m_90848_(InputConstants.f_84822_);
        }
        // With the mouse off every slot, R sorted the chest, and the lone dirt from slot 10 joined
        // the 3 at the front.
        assertEquals("4 dirt,", contents(chest, 0, 1));
    }

    @Test
    void depositFillsTheChestsMatchingItems() {
        Container chest = place(Blocks.f_50087_, 1, Items.f_42329_, 1);
        give(9, Items.f_42329_, 5);
        give(10, Items.f_42594_, 3);
        open(1);
        click("Deposit matching items");
        // The 5 dirt join the chest's 1 to make 6. The 3 cobblestone stay in slot 10 because the
        // chest holds none.
        assertEquals("6 dirt,0 air,", contents(chest, 0, 2));
        assertEquals("0 air,3 cobblestone,", contents(p.m_150109_(), 9, 11));
    }

    @Test
    void quickStackFillsNearbyMatchingStorageButNotFromTheHotbar() {
        // near at +2 and barrel at -3 receive items. far at +12 also holds cobblestone but must
        // get nothing.
        Container near = place(Blocks.f_50087_, 2, Items.f_42594_, 1);
        Container barrel = place(Blocks.f_50618_, -3, Items.f_42329_, 1);
        Container far = place(Blocks.f_50087_, 12, Items.f_42594_, 1);
        give(0, Items.f_42594_, 7);
        give(9, Items.f_42594_, 20);
        give(10, Items.f_42329_, 5);
        // Opens the player's own inventory screen with E; quick stack is pressed there with no
        // container open.
        Game.client().pressKey(GLFW.GLFW_KEY_E);
        Game.client().releaseKey(GLFW.GLFW_KEY_E);
        Game.tick(1);
        click("Quick stack to nearby chests");
        assertEquals("21 cobblestone,6 dirt,1 cobblestone,", contents(near, 0, 1) + contents(barrel, 0, 1) + contents(far, 0, 1));
        // The 20 cobblestone from slot 9 went to near (1 + 20 = 21) and the 5 dirt to the barrel.
        // Hotbar slot 0 keeps its 7.
        assertEquals("7 cobblestone,0 air,0 air,", contents(p.m_150109_(), 0, 1) + contents(p.m_150109_(), 9, 11));
    }

    @Test
    void wheelMovesOneItemEachWay() {
        Container chest = place(Blocks.f_50087_, 1, Items.f_42594_, 10);
        give(9, Items.f_42594_, 5);
        AbstractContainerMenu menu = open(1);
        AbstractContainerScreen<?> s = screen();
        // Puts the cursor over chest slot 0 so the wheel acts on that stack.
        Game.client().moveMouse(s.getGuiLeft() + menu.m_38853_(0).f_40220_ + 8, s.getGuiTop() + menu.m_38853_(0).f_40221_ + 8);
        // Scrolling by -1 takes one from the chest into the inventory (10 to 9, 5 to 6), and
        // scrolling by 1 below returns it.
        Game.client().scrollMouse(-1);
        Game.tick(1);
        assertEquals(9, chest.m_8020_(0).m_41613_());
        assertEquals(6, p.m_150109_().m_18947_(Items.f_42594_));
        Game.client().scrollMouse(1);
        Game.tick(1);
        assertEquals(10, chest.m_8020_(0).m_41613_());
        assertEquals(5, p.m_150109_().m_18947_(Items.f_42594_));
    }

    @Test
    void trashDeletesAndOneEmptyClickBringsItBack() {
        place(Blocks.f_50087_, 1);
        give(9, Items.f_42415_, 5);
        AbstractContainerMenu menu = open(1);
        // Left-clicking menu slot 27, inventory slot 9, picks its 5 diamonds onto the cursor.
        clickSlot(27, 0);
        click("Trash");
        // Trash with a carried stack deletes it, leaving the cursor empty and no diamonds anywhere
        // in the inventory.
        assertTrue(menu.m_142621_().m_41619_());
        assertEquals(0, p.m_150109_().m_18947_(Items.f_42415_));
        // Trash with an empty cursor hands back the last deleted stack.
        click("Trash");
        assertEquals("5 diamond", menu.m_142621_().m_41613_() + " " + menu.m_142621_().m_41720_().toString().replace("minecraft:", ""));
        // With the stack put back, a second empty-cursor Trash has nothing to restore, and the 5
        // diamonds stay in the inventory.
        clickSlot(27, 0);
        click("Trash");
        assertTrue(menu.m_142621_().m_41619_());
        assertEquals(5, p.m_150109_().m_18947_(Items.f_42415_));
    }

    @Test
    void craftingButtonsBalanceRotateAndClear() {
        place(Blocks.f_50091_, 1);
        AbstractContainerMenu menu = open(1);
        // Menu slots 1 to 3 are the top row of the grid; slot 0 is the result.
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42594_, 9));
        menu.m_38853_(2).m_5852_(new ItemStack(Items.f_42594_, 1));
        menu.m_38853_(3).m_5852_(new ItemStack(Items.f_42329_, 2));
        click("Balance grid");
        // Balance shares the 10 cobblestone between the two cobblestone slots as 5 and 5 and
        // leaves the 2 dirt alone.
        assertEquals("5 cobblestone,5 cobblestone,2 dirt,", contents(menu.m_38853_(1).f_40218_, 0, 3));
        click("Rotate grid");
        // Rotate turns the grid a quarter clockwise: the top row at grid slots 0, 1, 2 moves to 2,
        // 5, 8.
        assertEquals("0 air,0 air,5 cobblestone,0 air,0 air,5 cobblestone,0 air,0 air,2 dirt,", contents(menu.m_38853_(1).f_40218_, 0, 9));
        click("Clear grid");
        assertEquals("0 air,".repeat(9), contents(menu.m_38853_(1).f_40218_, 0, 9));
        // Clear returns every grid item to the player: 10 cobblestone and 2 dirt.
        assertEquals(10, p.m_150109_().m_18947_(Items.f_42594_));
        assertEquals(2, p.m_150109_().m_18947_(Items.f_42329_));
    }

    @Test
    void freshVillagersTradesRerollTradedOnesDont() {
        // Spawns a villager one block east at y=1, gives it a profession and interacts with it to
        // open its trading screen.
        Villager v = EntityType.f_20492_.m_20615_(Game.level());
        v.m_6034_(at(1).m_123341_() + 0.5, 1, at(1).m_123343_() + 0.5);
        Game.level().m_7967_(v);
        v.m_34375_(v.m_7141_().m_35565_(VillagerProfession.f_35594_));
        p.m_36157_(v, InteractionHand.MAIN_HAND);
        Game.tick(1);
        MerchantOffers before = v.m_6616_();
        click("Reroll trades");
        // Before any trade, reroll swaps in a new offers object.
        assertNotSame(before, v.m_6616_());
        // After m_35546_(5), reroll must keep the same offers object and report that the trades
        // are locked.
        v.m_35546_(5);
        before = v.m_6616_();
        click("Reroll trades");
        assertSame(before, v.m_6616_());
        assertTrue(Game.messages(p).contains("This villager's trades are locked"));
        // Removes the villager so it does not remain for later tests.
        v.m_146870_();
    }
}
