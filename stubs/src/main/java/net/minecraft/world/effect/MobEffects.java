// Stand-in for Minecraft's MobEffects (plain, not the game's code).
package net.minecraft.world.effect;

public class MobEffects {
}
