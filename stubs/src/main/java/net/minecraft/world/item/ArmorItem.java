// Stand-in for Minecraft's ArmorItem (plain, not the game's code).
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public ArmorItem(EquipmentSlot slot, Properties properties) {
        super(properties);
    }
}
