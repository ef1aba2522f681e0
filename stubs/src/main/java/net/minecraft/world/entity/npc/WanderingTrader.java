// Stand-in for Minecraft's WanderingTrader, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.npc;

public class WanderingTrader extends AbstractVillager {
}
