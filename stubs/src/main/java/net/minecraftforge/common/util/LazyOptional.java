// Stand-in for Forge's LazyOptional (plain, not the game's code).
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

// A value made on first use, until invalidated.
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    @Nullable
    private final Supplier<? extends T> supplier;
    @Nullable
    private T value;

    private LazyOptional(@Nullable Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(@Nullable Supplier<? extends T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    @Nullable
    private T get() {
        if (value == null && supplier != null) value = supplier.get();
        return value;
    }

    /**
     * This calls the supplier, while Forge's isPresent only checks that a supplier is set and the
     * optional is still valid.
     */
    public boolean isPresent() {
        return get() != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T t = get();
        if (t != null) consumer.accept(t);
    }

    public T orElse(T other) {
        T t = get();
        return t != null ? t : other;
    }

    public Optional<T> resolve() {
        return Optional.ofNullable(get());
    }
}
