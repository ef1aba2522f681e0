// Stand-in for Minecraft's NbtUtils (plain, not the game's code).
package net.minecraft.nbt;

public class NbtUtils {
}
