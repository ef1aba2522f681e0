// Stand-in for Minecraft's BlockItem (plain, not the game's code).
package net.minecraft.world.item;

public class BlockItem extends Item {
}
