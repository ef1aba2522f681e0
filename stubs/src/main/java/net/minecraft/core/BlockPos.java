// Stand-in for Minecraft's BlockPos (plain, not the game's code).
package net.minecraft.core;

public class BlockPos extends Vec3i {

    public static class MutableBlockPos extends BlockPos {
    }
}
