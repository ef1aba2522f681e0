// Stand-in for Minecraft's RandomizableContainerBlockEntity (plain, not the game's code).
package net.minecraft.world.level.block.entity;

public class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
}
