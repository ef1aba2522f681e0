// Stand-in for Minecraft's ItemProperties, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.renderer.item;

public class ItemProperties {
}
