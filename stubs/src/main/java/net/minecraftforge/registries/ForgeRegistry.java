// Stand-in for Forge's ForgeRegistry (plain, not the game's code).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** One registry: ids to objects and back, in registration order (the int id is that order). */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<V, Integer> ids = new IdentityHashMap<>();
    private final List<V> list = new ArrayList<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public <T extends V> T register(String name, T value) {
        // A name without a colon goes under minecraft: here; Forge's registry puts the active
        // mod's id in front of it instead.
        return register(name.indexOf(':') >= 0 ? new ResourceLocation(name) : new ResourceLocation("minecraft", name), value);
    }

    @Override
    public synchronized <T extends V> T register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        byId.put(id, value);
        byValue.put(value, id);
        ids.put(value, list.size());
        list.add(value);
        return value;
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public V getValue(ResourceLocation id) {
        return byId.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(list);
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public ResourceKey<? extends Registry<V>> m_123023_() {
        return key;
    }

    @Override
    public ResourceLocation m_7981_(V value) {
        return getKey(value);
    }

    @Override
    public V m_7745_(ResourceLocation id) {
        return getValue(id);
    }

    @Override
    public boolean m_7804_(ResourceLocation id) {
        return containsKey(id);
    }

    @Override
    public int m_7447_(V value) {
        return ids.getOrDefault(value, -1);
    }

    @Override
    public String toString() {
        return "Registry[" + key + "]";
    }
}
