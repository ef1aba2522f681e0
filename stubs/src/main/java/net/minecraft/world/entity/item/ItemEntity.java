// Stand-in for Minecraft's ItemEntity, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.item;

public class ItemEntity extends net.minecraft.world.entity.Entity {
}
