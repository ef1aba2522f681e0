// Stand-in for Minecraft's Shapes, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.phys.shapes;

public class Shapes {
}
