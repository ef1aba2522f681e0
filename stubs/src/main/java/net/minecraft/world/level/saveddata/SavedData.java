// Stand-in for Minecraft's SavedData, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.saveddata;

public class SavedData {
}
