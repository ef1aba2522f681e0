// Stand-in for Mojang's DefaultVertexFormat (plain, not the game's code).
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_166851_ = new VertexFormat(); // position, colour, normal
}
