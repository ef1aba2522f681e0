// Stand-in for Minecraft's BlockEntityType, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {

    public static class Builder<T extends BlockEntity> {
    }
}
