// Stand-in for Mojang's PoseStack (plain, not the game's code).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85836_() { // push
        Pose p = stack.peek();
        stack.push(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal)));
    }

    public void m_85849_() { // pop
        stack.pop();
    }

    public Pose m_85850_() { // last
        return stack.peek();
    }

    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z) { // translate
        stack.peek().pose.translate(x, y, z);
    }

    /**
     * Only the pose matrix is scaled here; the game's PoseStack also adjusts the normal matrix, by
     * inverse factors or a flip for negative uniform scale.
     */
    public void m_85841_(float x, float y, float z) { // scale
        stack.peek().pose.scale(x, y, z);
    }

    public void m_252781_(Quaternionf q) { // mulPose
        stack.peek().pose.rotate(q);
        stack.peek().normal.rotate(q);
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_252922_() {
            return pose;
        }

        public Matrix3f m_252943_() {
            return normal;
        }
    }
}
