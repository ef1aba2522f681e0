// Stand-in for Minecraft's TagKey (plain, not the game's code).
package net.minecraft.tags;

public class TagKey<T> {
}
