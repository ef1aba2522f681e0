// Stand-in for Minecraft's GameTest (plain, not the game's code).
package net.minecraft.gametest.framework;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface GameTest {
}
