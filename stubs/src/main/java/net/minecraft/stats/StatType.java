// Stand-in for Minecraft's StatType (plain, not the game's code).
package net.minecraft.stats;

public record StatType<T>(String id) {
    // get(value): the statistic of this type for that value
    public Stat<T> m_12902_(T value) {
        return new Stat<>(this, value);
    }
}
