// Stand-in for Minecraft's BlockEntityRenderer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRenderer<T extends net.minecraft.world.level.block.entity.BlockEntity> {
}
