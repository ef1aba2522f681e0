// Stand-in for Minecraft's Containers (plain, not the game's code).
package net.minecraft.world;

public class Containers {
}
