// Stand-in for Minecraft's BlockTags (plain, not the game's code).
package net.minecraft.tags;

public class BlockTags {
}
