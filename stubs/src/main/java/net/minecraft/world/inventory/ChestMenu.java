// Stand-in for Minecraft's ChestMenu, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.inventory;

public class ChestMenu extends AbstractContainerMenu {
}
