// Stand-in for Minecraft's LongArrayTag (plain, not the game's code).
package net.minecraft.nbt;

public class LongArrayTag implements Tag {
}
