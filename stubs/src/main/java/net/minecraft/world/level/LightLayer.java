// Stand-in for Minecraft's LightLayer (plain, not the game's code).
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
