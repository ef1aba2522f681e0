// Stand-in for Forge's IItemHandlerModifiable, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.items;

public interface IItemHandlerModifiable extends IItemHandler {
}
