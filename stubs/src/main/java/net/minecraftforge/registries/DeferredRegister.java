// Stand-in for Forge's DeferredRegister (plain, not the game's code).
package net.minecraftforge.registries;

public class DeferredRegister<T> {
}
