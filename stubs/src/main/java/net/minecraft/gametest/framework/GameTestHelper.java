// Stand-in for Minecraft's GameTestHelper (plain, not the game's code).
package net.minecraft.gametest.framework;

public class GameTestHelper {
}
