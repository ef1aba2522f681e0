// Stand-in for Forge's FakePlayer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.common.util;

public class FakePlayer extends net.minecraft.server.level.ServerPlayer {
}
