// Stand-in for Minecraft's SimpleContainer (plain, not the game's code).
package net.minecraft.world;

public class SimpleContainer implements Container {
}
