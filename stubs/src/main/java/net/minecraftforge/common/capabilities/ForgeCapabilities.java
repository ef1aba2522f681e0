// Stand-in for Forge's ForgeCapabilities (plain, not the game's code).
package net.minecraftforge.common.capabilities;

public class ForgeCapabilities {
}
