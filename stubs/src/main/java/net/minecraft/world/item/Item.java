// Stand-in for Minecraft's Item (plain, not the game's code).
package net.minecraft.world.item;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;

public class Item {
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    @Nullable
    private final FoodProperties foodProperties;
    // "pickaxe", "axe", "shovel", "sword", "hoe" or null; the tier: wood 0, stone 1, iron 2, diamond 3, netherite 4
    @Nullable
    public final String toolKind;
    public final int toolTier;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        rarity = properties.rarity;
        foodProperties = properties.food;
        toolKind = properties.toolKind;
        toolTier = properties.toolTier;
    }

    // the registry id, e.g. minecraft:apple
    public ResourceLocation key() {
        return BuiltInRegistries.f_257033_.m_7981_(this);
    }

    // getMaxStackSize
    public int m_41459_() {
        return maxStackSize;
    }

    // getMaxDamage
    public int m_41462_() {
        return maxDamage;
    }

    // getFoodProperties
    @Nullable
    public FoodProperties m_41473_() {
        return foodProperties;
    }

    @Nullable
    public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        return m_41473_();
    }

    // getRarity: enchanting raises common and uncommon to rare, rare to epic
    public Rarity m_41460_(ItemStack stack) {
        if (!stack.m_41793_()) return rarity;
        return rarity == Rarity.RARE ? Rarity.EPIC : rarity == Rarity.EPIC ? rarity : Rarity.RARE;
    }

    // isFoil
    public boolean m_5812_(ItemStack stack) {
        return stack.m_41793_();
    }

    // appendHoverText
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    // canFitInsideContainerItems
    public boolean m_142095_() {
        return true;
    }

    // getTooltipImage
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        return Optional.empty();
    }

    public boolean canPerformAction(ItemStack stack, ToolAction action) {
        // In Forge an Item answers false by default and tool subclasses decide; here the action's
        // name prefix decides, so kind pickaxe allows pickaxe_dig.
        return toolKind != null && action.name().startsWith(toolKind + "_");
    }

    // use: food starts being eaten, anything else passes
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (foodProperties == null) return InteractionResultHolder.m_19098_(stack);
        if (!player.m_36391_(foodProperties.m_38747_())) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    // useOn
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // finishUsingItem: food is eaten
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return foodProperties != null ? entity.m_5584_(level, stack) : stack;
    }

    // getUseDuration
    public int m_8105_(ItemStack stack) {
        return foodProperties == null ? 0 : foodProperties.m_38748_() ? 16 : 32;
    }

    // "item", or "block" for items named after their block
    protected String descriptionKind() {
        return "item";
    }

    // getDescriptionId, e.g. item.minecraft.apple
    public String m_5524_() {
        ResourceLocation key = key();
        return descriptionKind() + "." + key.m_135827_() + "." + key.m_135815_();
    }

    // getName
    public MutableComponent m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5524_());
    }

    @Override
    public String toString() {
        // Gives the full id such as minecraft:apple; the game's Item.toString gives only the path,
        // apple.
        return String.valueOf(key());
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        FoodProperties food;
        String toolKind;
        int toolTier = -1;

        // stacksTo
        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        // durability: damageable items never stack
        public Properties m_41503_(int durability) {
            maxDamage = durability;
            maxStackSize = 1;
            return this;
        }

        // rarity
        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        // food
        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }

        // a digging or fighting tool of this kind and tier
        public Properties tool(String kind, int tier) {
            toolKind = kind;
            toolTier = tier;
            return this;
        }
    }
}
