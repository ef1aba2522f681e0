// Stand-in for Minecraft's Renderable, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.components;

public interface Renderable {
}
