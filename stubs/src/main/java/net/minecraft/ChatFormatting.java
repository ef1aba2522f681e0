// Stand-in for Minecraft's ChatFormatting, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft;

public enum ChatFormatting {
    ;
}
