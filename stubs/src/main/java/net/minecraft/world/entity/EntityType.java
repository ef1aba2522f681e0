// Stand-in for Minecraft's EntityType, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
