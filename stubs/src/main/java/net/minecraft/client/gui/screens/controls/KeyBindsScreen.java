// Stand-in for Minecraft's KeyBindsScreen, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.screens.controls;

public class KeyBindsScreen extends net.minecraft.client.gui.screens.Screen {
}
