// Stand-in for Mojang's PoseStack (plain, not the game's code).
package com.mojang.blaze3d.vertex;

public class PoseStack {

    public static class Pose {
    }
}
