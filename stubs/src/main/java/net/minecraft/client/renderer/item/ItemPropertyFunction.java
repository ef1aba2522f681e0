// Stand-in for Minecraft's ItemPropertyFunction (plain, not the game's code).
package net.minecraft.client.renderer.item;

public interface ItemPropertyFunction {
}
