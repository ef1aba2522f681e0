// Stand-in for Forge's GameTestHolder (plain, not the game's code).
package net.minecraftforge.gametest;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface GameTestHolder {
}
