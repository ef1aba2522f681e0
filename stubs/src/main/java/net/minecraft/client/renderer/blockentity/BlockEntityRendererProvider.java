// Stand-in for Minecraft's BlockEntityRendererProvider (plain, not the game's code).
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRendererProvider<T extends net.minecraft.world.level.block.entity.BlockEntity> {

    public static class Context {
    }
}
