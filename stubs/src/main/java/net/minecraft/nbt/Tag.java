// Stand-in for Minecraft's Tag (plain, not the game's code).
package net.minecraft.nbt;

public interface Tag {
}
