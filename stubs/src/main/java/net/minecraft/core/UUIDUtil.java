// Stand-in for Minecraft's UUIDUtil, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core;

public class UUIDUtil {
}
