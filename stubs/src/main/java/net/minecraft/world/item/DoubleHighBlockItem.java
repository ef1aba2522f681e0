// Stand-in for Minecraft's DoubleHighBlockItem (plain, not the game's code).
package net.minecraft.world.item;

public class DoubleHighBlockItem extends BlockItem {
}
