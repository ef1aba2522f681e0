// Stand-in for Minecraft's GlobalPos (plain, not the game's code).
package net.minecraft.core;

public class GlobalPos {
}
