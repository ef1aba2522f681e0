// Stand-in for Minecraft's Camera (plain, not the game's code).
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

/** First-person view from an entity's eyes. */
public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private final Quaternionf rotation = new Quaternionf();

    public void setup(Entity entity) {
        position = entity.m_146892_();
        // turns a billboard drawn in the pose to face this view
        rotation.rotationYXZ((float) Math.toRadians(180 - entity.m_146908_()), (float) Math.toRadians(-entity.m_146909_()), 0);
    }

    public Vec3 m_90583_() { // getPosition
        return position;
    }

    public Quaternionf m_253121_() { // rotation
        return rotation;
    }
}
