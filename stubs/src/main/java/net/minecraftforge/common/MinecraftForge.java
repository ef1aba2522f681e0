// Stand-in for Forge's MinecraftForge (plain, not the game's code).
package net.minecraftforge.common;

public class MinecraftForge {
}
