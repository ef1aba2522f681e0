// Stand-in for Minecraft's Mth (plain, not the game's code).
package net.minecraft.util;

public class Mth {
}
