// Stand-in for Minecraft's RandomizableContainerBlockEntity, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.entity;

public class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
}
