// Stand-in for Forge's DistExecutor (plain, not the game's code).
package net.minecraftforge.fml;

public class DistExecutor {
}
