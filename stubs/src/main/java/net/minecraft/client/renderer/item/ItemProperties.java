// Stand-in for Minecraft's ItemProperties (plain, not the game's code).
package net.minecraft.client.renderer.item;

public class ItemProperties {
}
