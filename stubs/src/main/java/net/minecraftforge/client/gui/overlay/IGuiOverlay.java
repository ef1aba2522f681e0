// Stand-in for Forge's IGuiOverlay (plain, not the game's code).
package net.minecraftforge.client.gui.overlay;

public interface IGuiOverlay {
}
