// Stand-in for Minecraft's ContainerHelper (plain, not the game's code).
package net.minecraft.world;

public class ContainerHelper {
}
