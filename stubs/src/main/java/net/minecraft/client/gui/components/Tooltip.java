// Stand-in for Minecraft's Tooltip, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.components;

public class Tooltip {
}
