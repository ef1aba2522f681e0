// Stand-in for Forge's IItemHandler (plain, not the game's code).
package net.minecraftforge.items;

public interface IItemHandler {
}
