// Stand-in for Minecraft's QuartPos (plain, not the game's code).
package net.minecraft.core;

public class QuartPos {
}
