package net.valreren.smoothsurvival.feature.rest;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Using it lies the player down where they stand, without a bed and without moving their spawn. */
public class SleepingBagItem extends Item {

    public SleepingBagItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Only the server tries to sleep; Resting.sleepInBag tells the player when it refuses.
        // The bag itself is never used up.
        if (player instanceof ServerPlayer serverPlayer) {
            Resting.sleepInBag(serverPlayer);
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
