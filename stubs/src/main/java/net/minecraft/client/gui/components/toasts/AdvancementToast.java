// Stand-in for Minecraft's AdvancementToast, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.components.toasts;

public class AdvancementToast implements Toast {
}
