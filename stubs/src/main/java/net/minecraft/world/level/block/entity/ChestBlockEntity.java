// Stand-in for Minecraft's ChestBlockEntity (plain, not the game's code).
package net.minecraft.world.level.block.entity;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
}
