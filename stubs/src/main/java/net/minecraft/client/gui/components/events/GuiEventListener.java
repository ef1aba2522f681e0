// Stand-in for Minecraft's GuiEventListener, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
