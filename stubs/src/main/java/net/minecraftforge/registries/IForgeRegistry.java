// Stand-in for Forge's IForgeRegistry (plain, not the game's code).
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
