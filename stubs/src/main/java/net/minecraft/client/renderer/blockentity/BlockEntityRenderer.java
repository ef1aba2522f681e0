// Stand-in for Minecraft's BlockEntityRenderer (plain, not the game's code).
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRenderer<T extends net.minecraft.world.level.block.entity.BlockEntity> {
}
