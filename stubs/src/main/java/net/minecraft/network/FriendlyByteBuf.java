// Stand-in for Minecraft's FriendlyByteBuf, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network;

public class FriendlyByteBuf {
}
