// Stand-in for Minecraft's BaseEntityBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class BaseEntityBlock extends Block implements EntityBlock {
}
