// Stand-in for Forge's Tags, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.common;

public class Tags {

    public static class EntityTypes {
    }
}
