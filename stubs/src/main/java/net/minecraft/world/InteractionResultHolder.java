// Stand-in for Minecraft's InteractionResultHolder (plain, not the game's code).
package net.minecraft.world;

public class InteractionResultHolder<T> {
}
