// Stand-in for Minecraft's InteractionHand, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world;

public enum InteractionHand {
    ;
}
