// Stand-in for Minecraft's Structure, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
