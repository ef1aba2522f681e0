// Stand-in for Minecraft's ClientboundLevelEventPacket (plain, not the game's code).
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;

/** A level event at a position (2001 = block broken, data = the block state's id). */
public record ClientboundLevelEventPacket(int type, BlockPos pos, int data, boolean global)
        implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
}
