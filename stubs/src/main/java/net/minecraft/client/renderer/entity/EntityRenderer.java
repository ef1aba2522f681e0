// Stand-in for Minecraft's EntityRenderer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.renderer.entity;

public class EntityRenderer<T extends net.minecraft.world.entity.Entity> {
}
