// Stand-in for Minecraft's CreativeModeTab (plain, not the game's code).
package net.minecraft.world.item;

public class CreativeModeTab {
}
