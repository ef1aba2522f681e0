// Stand-in for Forge's ItemHandlerHelper, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.items;

public class ItemHandlerHelper {
}
