// Stand-in for Minecraft's Font, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui;

public class Font {

    public enum DisplayMode {
        ;
    }
}
