// Stand-in for Minecraft's ItemEntity (plain, not the game's code).
package net.minecraft.world.entity.item;

public class ItemEntity extends net.minecraft.world.entity.Entity {
}
