// Stand-in for Minecraft's HolderSet (plain, not the game's code).
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> holders();

    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) {
        List<Holder<T>> list = List.of(holders);
        return () -> list;
    }

    default Stream<Holder<T>> m_203614_() {
        return holders().stream();
    }

    default int m_203632_() {
        return holders().size();
    }

    default boolean m_203333_(Holder<T> h) {
        return holders().contains(h);
    }

    @Override
    default Iterator<Holder<T>> iterator() {
        return holders().iterator();
    }
}
