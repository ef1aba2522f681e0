// Stand-in for Minecraft's Minecraft, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client;

public class Minecraft {
}
