// Stand-in for Forge's SimpleChannel (plain, not the game's code).
package net.minecraftforge.network.simple;

public class SimpleChannel {
}
