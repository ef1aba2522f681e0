// Stand-in for Mojang's VertexFormat, not the real one: only the members the mod calls, with plain behaviour.
package com.mojang.blaze3d.vertex;

public class VertexFormat {

    public enum Mode {
        ;
    }
}
