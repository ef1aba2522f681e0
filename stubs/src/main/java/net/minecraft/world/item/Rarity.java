// Stand-in for Minecraft's Rarity, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item;

public enum Rarity {
    ;
}
