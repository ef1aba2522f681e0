// Stand-in for Forge's RenderLivingEvent (plain, not the game's code).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Around drawing a living entity, with the pose at the entity's feet (camera-relative). */
public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends net.minecraftforge.eventbus.api.Event {
    private final T entity;
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;

    /**
     * partialTick and packedLight are dropped in this stub, unlike Forge, whose event also carries
     * the renderer and exposes all three.
     */
    public RenderLivingEvent(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        this.entity = entity;
        this.poseStack = poseStack;
        this.buffers = buffers;
    }

    public T getEntity() {
        return entity;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public MultiBufferSource getMultiBufferSource() {
        return buffers;
    }

    @Cancelable
    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
            super(entity, partialTick, poseStack, buffers, packedLight);
        }
    }

    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Post(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
            super(entity, partialTick, poseStack, buffers, packedLight);
        }
    }
}
