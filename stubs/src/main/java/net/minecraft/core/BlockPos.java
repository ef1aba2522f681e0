// Stand-in for Minecraft's BlockPos, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core;

public class BlockPos extends Vec3i {

    public static class MutableBlockPos extends BlockPos {
    }
}
