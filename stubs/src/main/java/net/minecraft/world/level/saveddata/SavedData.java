// Stand-in for Minecraft's SavedData (plain, not the game's code).
package net.minecraft.world.level.saveddata;

public class SavedData {
}
