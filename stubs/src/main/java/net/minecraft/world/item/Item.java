// Stand-in for Minecraft's Item, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item;

public class Item {

    public static class Properties {
    }
}
