// Stand-in for Minecraft's TutorialToast (plain, not the game's code).
package net.minecraft.client.gui.components.toasts;

public class TutorialToast implements Toast {
}
