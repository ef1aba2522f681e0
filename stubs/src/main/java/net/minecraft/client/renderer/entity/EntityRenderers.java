// Stand-in for Minecraft's EntityRenderers (plain, not the game's code).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    /** Filled by EntityRenderersEvent.RegisterRenderers. */
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
}
