// Stand-in for Forge's IForgeRegistry, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
