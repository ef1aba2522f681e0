// Stand-in for Forge's RegistryObject, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.registries;

public class RegistryObject<T> implements java.util.function.Supplier<T> {
    @Override
    public T get() {
        return null;
    }

}
