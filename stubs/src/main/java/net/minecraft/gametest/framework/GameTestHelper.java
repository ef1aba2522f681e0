// Stand-in for Minecraft's GameTestHelper, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.gametest.framework;

public class GameTestHelper {
}
