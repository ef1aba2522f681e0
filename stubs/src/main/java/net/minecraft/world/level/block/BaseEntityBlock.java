// Stand-in for Minecraft's BaseEntityBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties properties) {
        super(properties);
    }
}
