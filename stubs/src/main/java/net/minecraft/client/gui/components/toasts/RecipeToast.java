// Stand-in for Minecraft's RecipeToast (plain, not the game's code).
package net.minecraft.client.gui.components.toasts;

public class RecipeToast implements Toast {
}
