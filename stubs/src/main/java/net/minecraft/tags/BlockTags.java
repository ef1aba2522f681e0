// Stand-in for Minecraft's BlockTags, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.tags;

public class BlockTags {
}
