// Stand-in for Minecraft's CreativeModeTab, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item;

public class CreativeModeTab {
}
