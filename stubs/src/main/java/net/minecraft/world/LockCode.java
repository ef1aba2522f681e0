// Stand-in for Minecraft's LockCode (plain, not the game's code).
package net.minecraft.world;

public class LockCode {
}
