/*
 * Checks elevator blocks. Jump carries the player to the next elevator of the same colour above,
 * sneak carries them back, and the ELEVATORS config switch turns this off. shaft() builds and dyes
 * the column and puts the player on it. press() drives real client key input and waits long enough
 * for the next press to count.
 */
package net.valreren.smoothsurvival.feature.elevator;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.registry.ModBlocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ElevatorTest {

    /**
     * Holds the key for one tick before releasing it. The longer wait after release keeps two
     * presses in the same test from being swallowed.
     */
    private static void press(int key) {
        Game.client().pressKey(key);
        Game.tick(1);
        Game.client().releaseKey(key);
        Game.tick(10); // past the cooldown
    }

    /** Default-colour elevators at y=2 and y=6, a red one at y=5; the player stands on the lower one. */
    private static ServerPlayer shaft() {
        ServerPlayer p = Game.player();
        BlockPos at = p.m_20183_();
        BlockState white = ModBlocks.ELEVATOR.get().m_49966_();
        Game.level().m_46597_(at.m_6630_(1), white);
        Game.level().m_46597_(at.m_6630_(5), white);
        // This middle block starts in the default colour like the others and is dyed red below by
        // using red dye on its top face.
        Game.level().m_46597_(at.m_6630_(4), white);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("red_dye"))));
        p.f_8941_.m_7179_(p, Game.level(), p.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(at.m_6630_(4)), Direction.UP, at.m_6630_(4), false));
        // Confirms the dye took before any movement, so a later failure points at movement rather
        // than dyeing.
        assertEquals(DyeColor.RED, Game.level().m_8055_(at.m_6630_(4)).m_61143_(ElevatorBlock.COLOR));
        // Keeps x and z and sets the feet to y=3, on top of the elevator at y=2.
        p.m_6021_(p.m_20185_(), 3, p.m_20189_());
        Game.tick(1);
        return p;
    }

    @Test
    void jumpRidesUpToTheSameColourAndSneakComesBack() {
        ServerPlayer p = shaft();
        press(GLFW.GLFW_KEY_SPACE);
        // From y=3, jump passes the red block at y=5 and lands on the same-colour one at y=6, so
        // the feet end at 7.
        assertEquals(7, p.m_20186_());
        press(GLFW.GLFW_KEY_LEFT_SHIFT);
        assertEquals(3, p.m_20186_());
        BlockPos red = p.m_20183_().m_6630_(2);
        // The red elevator at y=5 is two above the feet at 3. The client-side colour lookup for it
        // must return DyeColor.RED's m_41071_ value.
        assertEquals(DyeColor.RED.m_41071_(), Game.client().m_91298_().m_92577_(Game.level().m_8055_(red), Game.level(), red, 0));
    }

    @Test
    void elevatorsOffMovesNobody() {
        ServerPlayer p = shaft();
        // Game.with runs the press with ELEVATORS set to false, and the player must stay at y=3.
        Game.with(ServerConfig.ELEVATORS, false, () -> press(GLFW.GLFW_KEY_SPACE));
        assertEquals(3, p.m_20186_());
    }
}
