// Stand-in for Minecraft's BarrelBlockEntity (plain, not the game's code).
package net.minecraft.world.level.block.entity;

public class BarrelBlockEntity extends RandomizableContainerBlockEntity {
}
