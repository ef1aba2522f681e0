// Stand-in for Forge's IGuiOverlay, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.gui.overlay;

public interface IGuiOverlay {
}
