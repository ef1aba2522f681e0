// Stand-in for Minecraft's ClickType, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.inventory;

public enum ClickType {
    ;
}
