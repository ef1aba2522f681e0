// Stand-in for Forge's ForgeHooks, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.common;

public class ForgeHooks {
}
