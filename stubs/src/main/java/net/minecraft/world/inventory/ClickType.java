// Stand-in for Minecraft's ClickType (plain, not the game's code).
package net.minecraft.world.inventory;

public enum ClickType {
    ;
}
