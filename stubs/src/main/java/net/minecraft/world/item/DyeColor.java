// Stand-in for Minecraft's DyeColor, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item;

public enum DyeColor implements net.minecraft.util.StringRepresentable {
    ;
}
