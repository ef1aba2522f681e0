// Stand-in for Minecraft's ContainerLevelAccess (plain, not the game's code).
package net.minecraft.world.inventory;

public interface ContainerLevelAccess {
}
