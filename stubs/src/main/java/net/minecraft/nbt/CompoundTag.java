// Stand-in for Minecraft's CompoundTag (plain, not the game's code).
package net.minecraft.nbt;

public class CompoundTag implements Tag {
}
