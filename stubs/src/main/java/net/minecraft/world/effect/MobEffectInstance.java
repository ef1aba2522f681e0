// Stand-in for Minecraft's MobEffectInstance, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
