// Stand-in for Minecraft's MobEffects, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.effect;

public class MobEffects {
}
