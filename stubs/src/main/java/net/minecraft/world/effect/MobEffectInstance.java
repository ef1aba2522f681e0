// Stand-in for Minecraft's MobEffectInstance (plain, not the game's code).
package net.minecraft.world.effect;

public class MobEffectInstance {
}
