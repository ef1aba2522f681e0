// Stand-in for Minecraft's Player, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
}
