// Stand-in for Minecraft's NbtUtils, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.nbt;

public class NbtUtils {
}
