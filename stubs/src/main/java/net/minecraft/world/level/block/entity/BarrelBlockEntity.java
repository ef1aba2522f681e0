// Stand-in for Minecraft's BarrelBlockEntity, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.entity;

public class BarrelBlockEntity extends RandomizableContainerBlockEntity {
}
