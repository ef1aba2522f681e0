// Stand-in for Minecraft's TutorialToast, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.components.toasts;

public class TutorialToast implements Toast {
}
