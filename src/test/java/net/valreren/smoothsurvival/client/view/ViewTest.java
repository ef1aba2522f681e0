/*
 * Covers the client view tweaks: hold-to-zoom with the wheel adjusting it, health bars on hurt
 * mobs, attacks passing through grass, recipe toasts being dropped, and faster ladder climbing
 * while looking up. zombieAhead spawns a zombie two blocks ahead inside a chosen block and tilts
 * the view 37 degrees toward it; attack clicks the left mouse button and ticks once.
 */
package net.valreren.smoothsurvival.client.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.AdvancementToast;
import net.minecraft.client.gui.components.toasts.RecipeToast;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.valreren.smoothsurvival.Game;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ViewTest {
    /**
     * Read once when the class loads and shared by every test.
     */
    static final Minecraft MC = Game.client();

    /** A zombie standing in block two blocks ahead of the player, who looks at its legs. */
    static Zombie zombieAhead(ServerPlayer p, Block block) {
        BlockPos at = p.m_20183_().m_7918_(0, 0, 2);
        Game.level().m_46597_(at, block.m_49966_());
        Zombie z = new Zombie(EntityType.f_20501_, Game.level());
        z.m_6034_(at.m_123341_() + .5, 1, at.m_123343_() + .5);
        Game.level().m_7967_(z);
        p.m_146926_(37);
        Game.tick(1);
        return z;
    }

    static void attack() {
        MC.pressMouse(0, 0, 0);
        MC.releaseMouse(0, 0, 0);
        Game.tick(1);
    }

    @Test
    void holdingZZoomsAndTheWheelAdjustsIt() {
        Game.player();
        MC.pressKey(GLFW.GLFW_KEY_Z);
        Game.tick(10);
        Game.frame();
        // The default field of view is 70; holding Z divides it by 4, and ten ticks let the zoom
        // settle.
        assertEquals(70 / 4.0, MC.f_91063_.fov, 0.1);
        int slot = MC.f_91074_.m_150109_().f_35977_;
        MC.scrollMouse(1);
        Game.tick(10);
        Game.frame();
        // the wheel zooms by 1.25 instead of changing the hotbar slot
        assertEquals(70 / 5.0, MC.f_91063_.fov, 0.1);
        assertEquals(slot, MC.f_91074_.m_150109_().f_35977_);
        MC.releaseKey(GLFW.GLFW_KEY_Z);
        Game.tick(15);
        Game.frame();
        // Fifteen ticks after release let the view ease back to 70, checked with a wider
        // tolerance.
        assertEquals(70, MC.f_91063_.fov, 0.5);
    }

    @Test
    void hurtZombieGetsHealthBar() {
        zombieAhead(Game.player(), Blocks.f_50016_);
        attack();
        assertTrue(String.join("\n", Game.frame()).contains("#FF4CD137\ntext_background"));
    }

    @Test
    void attackThroughGrassHitsTheMobBehind() {
        Zombie z = zombieAhead(Game.player(), Blocks.f_50034_);
        attack();
        // Zombie health 20 minus one bare-handed hit of 1 leaves 19, and the grass block the
        // zombie stands in is unchanged.
        assertEquals(19, z.m_21223_());
        assertEquals(Blocks.f_50034_, Game.level().m_8055_(z.m_20183_()).m_60734_());
    }

    @Test
    void recipeToastsAreDropped() {
        Game.player();
        // The queue is cleared first so only the two toasts added here are counted.
        MC.m_91300_().queued.clear();
        MC.m_91300_().m_94922_(new RecipeToast());
        MC.m_91300_().m_94922_(new AdvancementToast());
        assertTrue(MC.m_91300_().queued.size() == 1 && MC.m_91300_().queued.get(0) instanceof AdvancementToast);
    }

    @Test
    void lookingUpClimbsLaddersFast() {
        ServerPlayer p = Game.player();
        // Four ladders stacked up from the player's feet.
        for (int y = 0; y < 4; y++) Game.level().m_46597_(p.m_20183_().m_6630_(y), Blocks.f_50155_.m_49966_());
        p.m_146926_(-60);
        MC.pressKey(GLFW.GLFW_KEY_W);
        Game.tick(5);
        MC.releaseKey(GLFW.GLFW_KEY_W);
        // the first tick starts the climb, each later one rises 0.32 (0.12 without the mod)
        assertEquals(1 + 4 * 0.32, MC.f_91074_.m_20186_(), 0.001);
    }
}
