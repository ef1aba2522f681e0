// Stand-in for Minecraft's BlockHitResult (plain, not the game's code).
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
}
