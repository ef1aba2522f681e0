// Stand-in for Minecraft's Toast, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.components.toasts;

public interface Toast {
}
