// Stand-in for Minecraft's HitResult (plain, not the game's code).
package net.minecraft.world.phys;

public class HitResult {

    public enum Type {
        ;
    }
}
