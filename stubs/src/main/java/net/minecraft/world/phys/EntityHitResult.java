// Stand-in for Minecraft's EntityHitResult (plain, not the game's code).
package net.minecraft.world.phys;

public class EntityHitResult extends HitResult {
}
