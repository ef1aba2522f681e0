// Stand-in for Minecraft's EditBox (plain, not the game's code).
package net.minecraft.client.gui.components;

public class EditBox extends AbstractWidget {
}
