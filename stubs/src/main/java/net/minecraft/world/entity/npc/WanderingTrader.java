// Stand-in for Minecraft's WanderingTrader (plain, not the game's code).
package net.minecraft.world.entity.npc;

public class WanderingTrader extends AbstractVillager {
}
