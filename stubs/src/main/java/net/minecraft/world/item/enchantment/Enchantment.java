// Stand-in for Minecraft's Enchantment (plain, not the game's code).
package net.minecraft.world.item.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private final ResourceLocation id;
    private final int maxLevel;
    private final boolean curse;

    /**
     * The game has no such constructor; its maximum level and curse flag come from overridden
     * methods, not fields.
     */
    public Enchantment(ResourceLocation id, int maxLevel, boolean curse) {
        this.id = id;
        this.maxLevel = maxLevel;
        this.curse = curse;
    }

    public ResourceLocation id() {
        return id;
    }

    // getDescriptionId, e.g. enchantment.minecraft.mending
    public String m_44704_() {
        return "enchantment." + id.m_135827_() + "." + id.m_135815_();
    }

    // getFullname: the name, then the level unless the enchantment has only one
    public Component m_44700_(int level) {
        MutableComponent name = Component.m_237115_(m_44704_());
        if (level != 1 || maxLevel != 1) {
            name.m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("enchantment.level." + level));
        }
        return name.m_130940_(curse ? ChatFormatting.RED : ChatFormatting.GRAY);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
