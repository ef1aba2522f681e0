// Stand-in for Minecraft's ClampedItemPropertyFunction (plain, not the game's code).
package net.minecraft.client.renderer.item;

public interface ClampedItemPropertyFunction extends ItemPropertyFunction {
}
