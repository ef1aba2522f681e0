// Stand-in for Minecraft's CompassItemPropertyFunction (plain, not the game's code).
package net.minecraft.client.renderer.item;

public abstract class CompassItemPropertyFunction implements ClampedItemPropertyFunction {
}
