// Stand-in for Forge's ForgeRegistries, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.registries;

public class ForgeRegistries {
}
