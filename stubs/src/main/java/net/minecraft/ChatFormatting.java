// Stand-in for Minecraft's ChatFormatting (plain, not the game's code).
package net.minecraft;

public enum ChatFormatting {
    ;
}
