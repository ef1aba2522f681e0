// Stand-in for Minecraft's UseOnContext (plain, not the game's code).
package net.minecraft.world.item.context;

public class UseOnContext {
}
