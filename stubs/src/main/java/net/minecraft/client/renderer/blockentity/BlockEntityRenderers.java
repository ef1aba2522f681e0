// Stand-in for Minecraft's BlockEntityRenderers (plain, not the game's code).
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    /** Filled by EntityRenderersEvent.RegisterRenderers. */
    public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

    /** The renderer for a type, created once from its provider; null when none is registered. */
    public static BlockEntityRenderer<?> get(BlockEntityType<?> type) {
        BlockEntityRendererProvider<?> p = PROVIDERS.get(type);
        return p == null ? null : RENDERERS.computeIfAbsent(type, t -> p.m_173570_(new BlockEntityRendererProvider.Context()));
    }
}
