// Stand-in for Minecraft's GameTest, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.gametest.framework;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface GameTest {
}
