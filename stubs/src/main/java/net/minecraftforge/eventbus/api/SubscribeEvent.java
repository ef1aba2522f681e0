// Stand-in for Forge's SubscribeEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.eventbus.api;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
