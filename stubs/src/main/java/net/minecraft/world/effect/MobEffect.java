// Stand-in for Minecraft's MobEffect (plain, not the game's code).
package net.minecraft.world.effect;

public class MobEffect {
}
