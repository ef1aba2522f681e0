// Stand-in for Minecraft's InteractionResultHolder, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world;

public class InteractionResultHolder<T> {
}
