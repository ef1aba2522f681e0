// Stand-in for Minecraft's VillagerProfession (plain, not the game's code).
package net.minecraft.world.entity.npc;

public class VillagerProfession {
}
