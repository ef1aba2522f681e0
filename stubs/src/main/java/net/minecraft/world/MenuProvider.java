// Stand-in for Minecraft's MenuProvider (plain, not the game's code).
package net.minecraft.world;

public interface MenuProvider {
}
