// Stand-in for Forge's VanillaGuiOverlay (plain, not the game's code).
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    ;
}
