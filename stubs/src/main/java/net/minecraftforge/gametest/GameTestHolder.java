// Stand-in for Forge's GameTestHolder (plain, not the game's code).
package net.minecraftforge.gametest;

/** Marks a class whose @GameTest methods the game-test entry runs; value: the mod id (template namespace). */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE)
public @interface GameTestHolder {
    String value() default "minecraft";
}
