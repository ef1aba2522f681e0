// Stand-in for Minecraft's Font (plain, not the game's code).
package net.minecraft.client.gui;

public class Font {

    public enum DisplayMode {
        ;
    }
}
