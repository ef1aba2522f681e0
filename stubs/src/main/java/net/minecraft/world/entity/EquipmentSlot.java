// Stand-in for Minecraft's EquipmentSlot (plain, not the game's code).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    ;
}
