// Stand-in for Forge's ModLoadingContext (plain, not the game's code).
package net.minecraftforge.fml;

public class ModLoadingContext {
}
