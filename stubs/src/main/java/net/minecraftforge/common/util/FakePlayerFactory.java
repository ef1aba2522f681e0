// Stand-in for Forge's FakePlayerFactory (plain, not the game's code).
package net.minecraftforge.common.util;

public class FakePlayerFactory {
}
