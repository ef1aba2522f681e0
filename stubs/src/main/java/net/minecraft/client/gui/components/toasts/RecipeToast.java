// Stand-in for Minecraft's RecipeToast, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.components.toasts;

public class RecipeToast implements Toast {
}
