// Stand-in for Minecraft's EquipmentSlot, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    ;
}
