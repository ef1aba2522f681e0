// Stand-in for Minecraft's AdvancementToast (plain, not the game's code).
package net.minecraft.client.gui.components.toasts;

public class AdvancementToast implements Toast {
}
