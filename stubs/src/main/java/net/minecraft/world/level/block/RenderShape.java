// Stand-in for Minecraft's RenderShape (plain, not the game's code).
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
