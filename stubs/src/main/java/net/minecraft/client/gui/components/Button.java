// Stand-in for Minecraft's Button (plain, not the game's code).
package net.minecraft.client.gui.components;

public class Button extends AbstractButton {
}
