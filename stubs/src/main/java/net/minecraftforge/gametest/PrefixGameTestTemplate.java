// Stand-in for Forge's PrefixGameTestTemplate (plain, not the game's code).
package net.minecraftforge.gametest;

/** Whether template names get the class name as prefix. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE, java.lang.annotation.ElementType.METHOD})
public @interface PrefixGameTestTemplate {
    boolean value() default true;
}
