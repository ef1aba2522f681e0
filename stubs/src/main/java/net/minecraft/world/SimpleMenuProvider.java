// Stand-in for Minecraft's SimpleMenuProvider (plain, not the game's code).
package net.minecraft.world;

public class SimpleMenuProvider implements MenuProvider {
}
