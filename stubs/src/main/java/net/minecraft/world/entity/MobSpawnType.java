// Stand-in for Minecraft's MobSpawnType (plain, not the game's code).
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, CHUNK_GENERATION, SPAWNER, STRUCTURE, BREEDING, COMMAND, SPAWN_EGG, EVENT
}
