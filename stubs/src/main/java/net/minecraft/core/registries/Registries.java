// Stand-in for Minecraft's Registries (plain, not the game's code).
package net.minecraft.core.registries;

public class Registries {
}
