// Stand-in for Minecraft's EntityRenderer (plain, not the game's code).
package net.minecraft.client.renderer.entity;

public class EntityRenderer<T extends net.minecraft.world.entity.Entity> {
}
