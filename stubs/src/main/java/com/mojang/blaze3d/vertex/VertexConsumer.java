// Stand-in for Mojang's VertexConsumer (plain, not the game's code).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z); // vertex

    VertexConsumer m_6122_(int r, int g, int b, int a); // color

    void m_5752_(); // endVertex

    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) {
        org.joml.Vector4f v = m.transform(new org.joml.Vector4f(x, y, z, 1));
        return m_5483_(v.x, v.y, v.z);
    }

    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255));
    }

    default VertexConsumer m_85969_(int light) { // uv2
        return this;
    }

    /**
     * Ignores its arguments here; the game's version transforms the normal by m and passes it on.
     */
    default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { // normal
        return this;
    }
}
