// Stand-in for Forge's DistExecutor, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.fml;

public class DistExecutor {
}
