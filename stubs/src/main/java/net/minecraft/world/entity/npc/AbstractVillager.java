// Stand-in for Minecraft's AbstractVillager (plain, not the game's code).
package net.minecraft.world.entity.npc;

public class AbstractVillager extends net.minecraft.world.entity.AgeableMob implements net.minecraft.world.item.trading.Merchant {
}
