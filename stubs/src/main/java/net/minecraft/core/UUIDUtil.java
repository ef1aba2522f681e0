// Stand-in for Minecraft's UUIDUtil (plain, not the game's code).
package net.minecraft.core;

public class UUIDUtil {
}
