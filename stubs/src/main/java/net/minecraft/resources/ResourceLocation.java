// Stand-in for Minecraft's ResourceLocation (plain, not the game's code).
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    @Override
    public int compareTo(ResourceLocation o) {
        return 0;
    }

}
