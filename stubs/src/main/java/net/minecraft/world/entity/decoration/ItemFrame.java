// Stand-in for Minecraft's ItemFrame, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.decoration;

public class ItemFrame extends net.minecraft.world.entity.Entity {
}
