// Stand-in for Minecraft's Container (plain, not the game's code).
package net.minecraft.world;

public interface Container {
}
