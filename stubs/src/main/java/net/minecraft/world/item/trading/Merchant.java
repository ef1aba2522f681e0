// Stand-in for Minecraft's Merchant, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item.trading;

public interface Merchant {
}
