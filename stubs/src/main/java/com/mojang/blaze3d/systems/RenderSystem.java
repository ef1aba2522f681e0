// Stand-in for Mojang's RenderSystem (plain, not the game's code).
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean blend; // no GPU: only the state is kept

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }
}
