// Stand-in for Minecraft's Vec3i (plain, not the game's code).
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    @Override
    public int compareTo(Vec3i o) {
        return 0;
    }

}
