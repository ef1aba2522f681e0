// Stand-in for Minecraft's Creeper, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.monster;

public class Creeper extends Monster {
}
