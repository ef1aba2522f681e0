// Stand-in for Mojang's VertexConsumer (plain, not the game's code).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
