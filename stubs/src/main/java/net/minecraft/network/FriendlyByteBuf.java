// Stand-in for Minecraft's FriendlyByteBuf (plain, not the game's code).
package net.minecraft.network;

public class FriendlyByteBuf {
}
