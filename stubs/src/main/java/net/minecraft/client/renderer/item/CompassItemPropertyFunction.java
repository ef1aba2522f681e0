// Stand-in for Minecraft's CompassItemPropertyFunction, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.renderer.item;

public class CompassItemPropertyFunction implements ClampedItemPropertyFunction {
}
