// Stand-in for Minecraft's EntityAnchorArgument (plain, not the game's code).
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {

    public enum Anchor {
        FEET, EYES;
    }
}
