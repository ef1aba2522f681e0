// Stand-in for Minecraft's Villager (plain, not the game's code).
package net.minecraft.world.entity.npc;

public class Villager extends AbstractVillager {
}
