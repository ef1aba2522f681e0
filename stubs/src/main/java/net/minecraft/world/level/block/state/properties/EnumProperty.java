// Stand-in for Minecraft's EnumProperty (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class EnumProperty<T extends Enum<T> & net.minecraft.util.StringRepresentable> extends Property<T> {
    protected EnumProperty(String name, List<T> values) {
        super(name, values);
    }

    public static <T extends Enum<T> & net.minecraft.util.StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, List.of(type.getEnumConstants()));
    }

    @Override
    public String m_6940_(T value) {
        // Uses the lower-cased constant name; the game's class returns the value's serialized
        // name.
        return value.name().toLowerCase(java.util.Locale.ROOT);
    }
}
