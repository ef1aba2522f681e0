// Stand-in for Minecraft's Minecraft (plain, not the game's code).
package net.minecraft.client;

public class Minecraft {
}
