// Stand-in for Minecraft's EntityBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public interface EntityBlock {
}
