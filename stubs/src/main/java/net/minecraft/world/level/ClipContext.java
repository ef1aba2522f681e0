// Stand-in for Minecraft's ClipContext, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level;

public class ClipContext {

    public enum Block {
        ;
    }

    public enum Fluid {
        ;
    }
}
