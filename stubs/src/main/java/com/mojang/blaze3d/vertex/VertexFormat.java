// Stand-in for Mojang's VertexFormat (plain, not the game's code).
package com.mojang.blaze3d.vertex;

public class VertexFormat {

    public enum Mode {
        LINES(2), QUADS(4);

        public final int f_166947_; // vertices per primitive

        Mode(int n) {
            f_166947_ = n;
        }
    }
}
