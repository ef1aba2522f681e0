// Stand-in for Minecraft's EntityAnchorArgument, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {

    public enum Anchor {
        ;
    }
}
