// Stand-in for Forge's Capability (plain, not the game's code).
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
