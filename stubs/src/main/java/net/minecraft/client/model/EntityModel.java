// Stand-in for Minecraft's EntityModel (plain, not the game's code).
package net.minecraft.client.model;

public abstract class EntityModel<T extends net.minecraft.world.entity.Entity> {
}
