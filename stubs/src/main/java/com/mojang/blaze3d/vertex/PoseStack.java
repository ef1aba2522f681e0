// Stand-in for Mojang's PoseStack, not the real one: only the members the mod calls, with plain behaviour.
package com.mojang.blaze3d.vertex;

public class PoseStack {

    public static class Pose {
    }
}
