// Stand-in for Minecraft's BlockEntityType (plain, not the game's code).
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {

    public static class Builder<T extends BlockEntity> {
    }
}
