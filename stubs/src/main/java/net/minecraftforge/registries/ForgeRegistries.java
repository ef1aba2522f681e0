// Stand-in for Forge's ForgeRegistries (plain, not the game's code).
package net.minecraftforge.registries;

public class ForgeRegistries {
}
