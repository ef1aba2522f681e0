// Stand-in for Forge's Dist, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.api.distmarker;

public enum Dist {
    ;
}
