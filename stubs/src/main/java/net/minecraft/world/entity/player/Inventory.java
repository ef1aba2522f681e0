// Stand-in for Minecraft's Inventory, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.player;

public class Inventory implements net.minecraft.world.Container {
}
