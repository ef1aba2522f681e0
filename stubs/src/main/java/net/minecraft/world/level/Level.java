// Stand-in for Minecraft's Level (plain, not the game's code).
package net.minecraft.world.level;

public class Level implements LevelAccessor {

    public enum ExplosionInteraction {
        ;
    }
}
