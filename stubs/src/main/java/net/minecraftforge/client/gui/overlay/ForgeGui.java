// Stand-in for Forge's ForgeGui (plain, not the game's code).
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
