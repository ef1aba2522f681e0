// Stand-in for Forge's SimpleChannel, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.network.simple;

public class SimpleChannel {
}
