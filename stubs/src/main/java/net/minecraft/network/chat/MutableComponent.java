// Stand-in for Minecraft's MutableComponent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
}
