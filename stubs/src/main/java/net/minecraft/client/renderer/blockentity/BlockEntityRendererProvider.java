// Stand-in for Minecraft's BlockEntityRendererProvider, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRendererProvider<T extends net.minecraft.world.level.block.entity.BlockEntity> {

    public static class Context {
    }
}
