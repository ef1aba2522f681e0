// Stand-in for Minecraft's InteractionResult (plain, not the game's code).
package net.minecraft.world;

public enum InteractionResult {
    ;
}
