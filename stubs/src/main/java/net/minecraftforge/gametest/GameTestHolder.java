// Stand-in for Forge's GameTestHolder, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.gametest;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface GameTestHolder {
}
