// Stand-in for Minecraft's DyeColor (plain, not the game's code).
package net.minecraft.world.item;

public enum DyeColor implements net.minecraft.util.StringRepresentable {
    ;
}
