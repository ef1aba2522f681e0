// Stand-in for Forge's IForgeRegistry (plain, not the game's code).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    /** A name without a namespace is put under minecraft:. Returns the value. */
    <T extends V> T register(String name, T value);

    <T extends V> T register(ResourceLocation id, T value);

    boolean containsKey(ResourceLocation id);

    V getValue(ResourceLocation id);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}
