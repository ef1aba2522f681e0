// Stand-in for Mojang's InputConstants (plain, not the game's code).
package com.mojang.blaze3d.platform;

public class InputConstants {

    public enum Type {
        ;
    }

    public static class Key {
    }
}
