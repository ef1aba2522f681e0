// Stand-in for Minecraft's EnderMan, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.monster;

public class EnderMan extends Monster {
}
