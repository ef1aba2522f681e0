// Stand-in for Minecraft's Heightmap, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.levelgen;

public class Heightmap {

    public enum Types {
        ;
    }
}
