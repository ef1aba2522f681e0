// Stand-in for Forge's ModLoadingContext, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.fml;

public class ModLoadingContext {
}
