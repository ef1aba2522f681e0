// Stand-in for Minecraft's BlockBehaviour (plain, not the game's code).
package net.minecraft.world.level.block.state;

public class BlockBehaviour {

    public static class Properties {
    }
}
