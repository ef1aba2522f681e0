// Stand-in for Minecraft's BlockHitResult, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
}
