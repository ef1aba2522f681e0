// Stand-in for Forge's ItemHandlerHelper (plain, not the game's code).
package net.minecraftforge.items;

public class ItemHandlerHelper {
}
