// Stand-in for Minecraft's ClientPacketListener (plain, not the game's code).
package net.minecraft.client.multiplayer;

/** Present while the client is connected; packets travel in-process, so it holds nothing. */
public class ClientPacketListener {
}
