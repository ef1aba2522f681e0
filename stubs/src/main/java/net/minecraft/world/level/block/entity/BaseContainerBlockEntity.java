// Stand-in for Minecraft's BaseContainerBlockEntity (plain, not the game's code).
package net.minecraft.world.level.block.entity;

public class BaseContainerBlockEntity extends BlockEntity implements net.minecraft.world.Container, net.minecraft.world.MenuProvider {
}
