// Stand-in for Minecraft's Heightmap (plain, not the game's code).
package net.minecraft.world.level.levelgen;

public class Heightmap {

    public enum Types {
        ;
    }
}
