// Stand-in for Minecraft's KeyBindsScreen (plain, not the game's code).
package net.minecraft.client.gui.screens.controls;

public class KeyBindsScreen extends net.minecraft.client.gui.screens.Screen {
}
