// Stand-in for Minecraft's Util (plain, not the game's code).
package net.minecraft;

public class Util {
}
