// Stand-in for Minecraft's Property (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public Collection<T> m_6908_() {
        return values;
    }

    // getName(value)
    public String m_6940_(T value) {
        return value.toString();
    }

    @Override
    public String toString() {
        // Gives only the name; the game's property also lists its type and values.
        return name;
    }
}
