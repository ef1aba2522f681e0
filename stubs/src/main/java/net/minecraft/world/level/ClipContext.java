// Stand-in for Minecraft's ClipContext (plain, not the game's code).
package net.minecraft.world.level;

public class ClipContext {

    public enum Block {
        ;
    }

    public enum Fluid {
        ;
    }
}
