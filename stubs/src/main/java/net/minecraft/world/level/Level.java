// Stand-in for Minecraft's Level, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level;

public class Level implements LevelAccessor {

    public enum ExplosionInteraction {
        ;
    }
}
