// Stand-in for Forge's RegistryObject (plain, not the game's code).
package net.minecraftforge.registries;

public class RegistryObject<T> implements java.util.function.Supplier<T> {
    @Override
    public T get() {
        return null;
    }

}
