// Stand-in for Minecraft's EntityModel, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.model;

public class EntityModel<T extends net.minecraft.world.entity.Entity> {
}
