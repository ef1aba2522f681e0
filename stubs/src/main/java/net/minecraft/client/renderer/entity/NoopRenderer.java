// Stand-in for Minecraft's NoopRenderer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.renderer.entity;

public class NoopRenderer<T extends net.minecraft.world.entity.Entity> extends EntityRenderer<T> {
}
