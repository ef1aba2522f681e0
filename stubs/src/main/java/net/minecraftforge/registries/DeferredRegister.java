// Stand-in for Forge's DeferredRegister, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.registries;

public class DeferredRegister<T> {
}
