// Stand-in for Minecraft's Vec3i, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    @Override
    public int compareTo(Vec3i o) {
        return 0;
    }

}
