// Stand-in for Minecraft's ResourceLocation, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    @Override
    public int compareTo(ResourceLocation o) {
        return 0;
    }

}
