// Stand-in for Minecraft's MobEffects (plain, not the game's code).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19612_ = new MobEffect(); // hunger
}
