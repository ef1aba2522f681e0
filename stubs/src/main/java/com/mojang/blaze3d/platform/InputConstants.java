// Stand-in for Mojang's InputConstants, not the real one: only the members the mod calls, with plain behaviour.
package com.mojang.blaze3d.platform;

public class InputConstants {

    public enum Type {
        ;
    }

    public static class Key {
    }
}
