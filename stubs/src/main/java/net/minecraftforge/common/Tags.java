// Stand-in for Forge's Tags (plain, not the game's code).
package net.minecraftforge.common;

public class Tags {

    public static class EntityTypes {
    }
}
