// Stand-in for Minecraft's ItemTags (plain, not the game's code).
package net.minecraft.tags;

public class ItemTags {
}
