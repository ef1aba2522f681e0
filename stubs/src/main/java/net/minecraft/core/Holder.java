// Stand-in for Minecraft's Holder (plain, not the game's code).
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_();

    Optional<ResourceKey<T>> m_203543_();

    default boolean m_203565_(ResourceKey<T> key) {
        return m_203543_().map(key::equals).orElse(false);
    }

    static <T> Holder<T> m_205709_(T value) {
        return new Reference<>(null, value);
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.ofNullable(key);
        }

        /**
         * Gives null for a keyless holder, unlike Minecraft's key(), which throws
         * IllegalStateException.
         */
        public ResourceKey<T> m_205785_() {
            return key;
        }
    }
}
