// Stand-in for Minecraft's BuiltInRegistries (plain, not the game's code).
package net.minecraft.core.registries;

public class BuiltInRegistries {
}
