// Stand-in for Minecraft's EntityHitResult, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.phys;

public class EntityHitResult extends HitResult {
}
