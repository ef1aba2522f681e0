// Stand-in for Forge's Cancelable (plain, not the game's code).
package net.minecraftforge.eventbus.api;

@java.lang.annotation.Inherited
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Cancelable {
}
