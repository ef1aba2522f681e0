// Stand-in for Minecraft's Toast (plain, not the game's code).
package net.minecraft.client.gui.components.toasts;

public interface Toast {
}
