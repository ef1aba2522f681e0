// Stand-in for Minecraft's NoopRenderer (plain, not the game's code).
package net.minecraft.client.renderer.entity;

public class NoopRenderer<T extends net.minecraft.world.entity.Entity> extends EntityRenderer<T> {
}
