// Stand-in for Minecraft's Item (plain, not the game's code).
package net.minecraft.world.item;

public class Item {

    public static class Properties {
    }
}
