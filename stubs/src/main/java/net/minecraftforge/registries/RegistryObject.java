// Stand-in for Forge's RegistryObject (plain, not the game's code).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/** A name now, bound to its object when the registry event for its registry runs. */
public class RegistryObject<T> implements java.util.function.Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    void bind(Object v) {
        value = (T) v;
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean isPresent() {
        return value != null;
    }
}
