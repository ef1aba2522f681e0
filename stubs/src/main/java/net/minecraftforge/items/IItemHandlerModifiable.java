// Stand-in for Forge's IItemHandlerModifiable (plain, not the game's code).
package net.minecraftforge.items;

public interface IItemHandlerModifiable extends IItemHandler {
}
