// Stand-in for Minecraft's Merchant (plain, not the game's code).
package net.minecraft.world.item.trading;

public interface Merchant {
}
