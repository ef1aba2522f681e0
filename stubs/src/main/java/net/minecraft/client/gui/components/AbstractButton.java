// Stand-in for Minecraft's AbstractButton (plain, not the game's code).
package net.minecraft.client.gui.components;

public class AbstractButton extends AbstractWidget {
}
