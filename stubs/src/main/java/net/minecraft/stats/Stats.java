// Stand-in for Minecraft's Stats, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.stats;

public class Stats {
}
