// Stand-in for Minecraft's BaseContainerBlockEntity, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.entity;

public class BaseContainerBlockEntity extends BlockEntity implements net.minecraft.world.Container, net.minecraft.world.MenuProvider {
}
