// Stand-in for Minecraft's LightLayer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level;

public enum LightLayer {
    ;
}
