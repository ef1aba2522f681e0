// Stand-in for Minecraft's CreativeModeTabs (plain, not the game's code).
package net.minecraft.world.item;

public class CreativeModeTabs {
}
