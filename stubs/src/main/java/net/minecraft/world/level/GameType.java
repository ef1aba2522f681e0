// Stand-in for Minecraft's GameType (plain, not the game's code).
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;
}
