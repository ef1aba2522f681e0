// Stand-in for Minecraft's ResourceKey (plain, not the game's code).
package net.minecraft.resources;

public class ResourceKey<T> {
}
