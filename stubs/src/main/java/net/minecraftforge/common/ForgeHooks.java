// Stand-in for Forge's ForgeHooks (plain, not the game's code).
package net.minecraftforge.common;

public class ForgeHooks {
}
