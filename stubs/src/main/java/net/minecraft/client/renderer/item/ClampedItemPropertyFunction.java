// Stand-in for Minecraft's ClampedItemPropertyFunction, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.renderer.item;

public interface ClampedItemPropertyFunction extends ItemPropertyFunction {
}
