// Stand-in for Minecraft's Registry (plain, not the game's code).
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    // key(): this registry's own key
    ResourceKey<? extends Registry<T>> m_123023_();

    // getKey(value)
    ResourceLocation m_7981_(T value);

    // get(id), null when absent
    T m_7745_(ResourceLocation id);

    // getId(value): position in registration order
    default int m_7447_(T value) {
        int i = 0;
        for (T t : this) {
            if (t == value) {
                return i;
            }
            i++;
        }
        return -1;
    }

    default boolean m_7804_(ResourceLocation id) {
        return m_7745_(id) != null;
    }

    @SuppressWarnings("unchecked")
    default ResourceKey<T> key(ResourceLocation id) {
        return ResourceKey.m_135785_((ResourceKey<? extends Registry<T>>) m_123023_(), id);
    }

    // getHolder(key)
    default Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        T v = m_7745_(key.m_135782_());
        // A new Reference is made on each call; the game returns the one it stores for the key.
        return v == null ? Optional.empty() : Optional.of(new Holder.Reference<>(key, v));
    }

    // holders()
    default Stream<Holder.Reference<T>> m_203611_() {
        return StreamSupport.stream(spliterator(), false).map(v -> new Holder.Reference<>(key(m_7981_(v)), v));
    }
}
