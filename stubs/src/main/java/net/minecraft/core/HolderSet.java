// Stand-in for Minecraft's HolderSet (plain, not the game's code).
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> holders();

    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) {
        List<Holder<T>> list = List.of(holders);
        return () -> list;
    }

    @Override
    default Iterator<Holder<T>> iterator() {
        return holders().iterator();
    }
}
