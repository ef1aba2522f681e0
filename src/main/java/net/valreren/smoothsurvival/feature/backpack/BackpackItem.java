/*
 * Defines the backpack item, with the row count as a parameter so one class serves every size.
 * When the item is used on the server, it works out which inventory slot holds the stack and
 * passes that slot to Backpacks.open, which builds the container and menu around it. The tooltip
 * reads the same NBT contents through BackpackContainer.load without opening anything.
 */
package net.valreren.smoothsurvival.feature.backpack;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * The shared item of all backpack sizes: {@link #rows()} of storage.
 * Right-click opens it.
 */
public class BackpackItem extends Item {

    /**
     * Number of nine-slot rows; capacity is always rows * 9, so a 3-row backpack holds 27 stacks.
     */
    private final int rows;

    public BackpackItem(int rows, Properties properties) {
        super(properties);
        this.rows = rows;
    }

    public int rows() {
        return rows;
    }

    public static boolean isBackpack(ItemStack stack) {
        return stack.m_41720_() instanceof BackpackItem;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the server side opens the menu; on the client this method just returns the held
        // stack.
        if (player instanceof ServerPlayer serverPlayer) {
            // Main hand is the selected hotbar slot, the offhand is inventory slot 40.
            int inventorySlot = hand == InteractionHand.MAIN_HAND
                    ? player.m_150109_().f_35977_
                    : 40;
            Backpacks.open(serverPlayer, inventorySlot);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public boolean m_142095_() {
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Read the contents straight from the stack's NBT.
        NonNullList<ItemStack> items = NonNullList.m_122780_(rows * 9, ItemStack.f_41583_);
        BackpackContainer.load(stack, items);
        long used = items.stream().filter(item -> !item.m_41619_()).count();
        tooltip.add(Component.m_237110_("tooltip.smoothsurvival.backpack.slots", used, rows * 9)
                .m_130940_(ChatFormatting.GRAY));
        // The hint line is only added while every slot is empty.
        if (used == 0) {
            tooltip.add(Component.m_237115_("tooltip.smoothsurvival.backpack.hint")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
