// Stand-in for Forge's FakePlayer (plain, not the game's code).
package net.minecraftforge.common.util;

public class FakePlayer extends net.minecraft.server.level.ServerPlayer {
}
