// Stand-in for Minecraft's ItemFrame (plain, not the game's code).
package net.minecraft.world.entity.decoration;

public class ItemFrame extends net.minecraft.world.entity.Entity {
}
