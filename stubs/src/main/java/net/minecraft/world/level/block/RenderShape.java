// Stand-in for Minecraft's RenderShape, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block;

public enum RenderShape {
    ;
}
