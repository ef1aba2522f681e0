// Stand-in for Minecraft's AbstractVillager, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.npc;

public class AbstractVillager extends net.minecraft.world.entity.AgeableMob implements net.minecraft.world.item.trading.Merchant {
}
