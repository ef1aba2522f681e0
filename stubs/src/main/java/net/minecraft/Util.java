// Stand-in for Minecraft's Util, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft;

public class Util {
}
