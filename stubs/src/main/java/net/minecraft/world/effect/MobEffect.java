// Stand-in for Minecraft's MobEffect (plain, not the game's code).
package net.minecraft.world.effect;

public class MobEffect {
    private final String name;
    private final int color;

    public MobEffect(String name, int color) {
        this.name = name;
        this.color = color;
    }

    // getDescriptionId, e.g. effect.minecraft.hunger
    public String m_19481_() {
        return "effect.minecraft." + name;
    }

    // getColor
    public int m_19484_() {
        return color;
    }
}
