/*
 * Defines the explorer compass item. Using it on the server only asks CompassSearch to open the
 * search menu; CompassSearch later writes the target through CompassTarget. The glint and the
 * tooltip both read that stored target on every call. The distance line comes from a nested helper
 * that is reached only when the loader reports a client environment.
 */
package net.valreren.smoothsurvival.feature.compass;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * A compass with one single target. Using it opens the search menu, which
 * sets the target; a compass with a target glints and shows the target and
 * its distance in the tooltip.
 */
public class ExplorerCompassItem extends Item {
    public ExplorerCompassItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Menu opening is server-driven; on the client this method only returns the stack.
        if (player instanceof ServerPlayer serverPlayer) {
            CompassSearch.openMenu(serverPlayer);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // The compass glints exactly when a readable target is stored.
        return CompassTarget.get(stack) != null;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompassTarget target = CompassTarget.get(stack);
        // With no target, or an unreadable one, the tooltip shows only the empty line.
        if (target == null) {
            tooltip.add(Component.m_237115_("tooltip.smoothsurvival.compass.empty").m_130940_(ChatFormatting.GRAY));
            return;
        }
        tooltip.add(Component.m_237110_("tooltip.smoothsurvival.compass.target",
                Component.m_237113_(target.label()).m_130940_(ChatFormatting.AQUA)).m_130940_(ChatFormatting.GRAY));
        // This check keeps dedicated servers from loading ClientInfo, whose code uses the client
        // game instance.
        if (FMLEnvironment.dist.isClient()) {
            ClientInfo.addDistance(target, tooltip);
        }
    }

    /** Client-only: the distance preview needs the client player, so the
     *  server must never load this class. */
    private static final class ClientInfo {
        static void addDistance(CompassTarget target, List<Component> tooltip) {
            Player player = Minecraft.m_91087_().f_91074_;
            // Without a client player there is no position to measure from, so no distance line is
            // added.
            if (player == null) {
                return;
            }
            // Distance is only shown in the target's dimension; anywhere else a note replaces it.
            if (!player.m_9236_().m_46472_().equals(target.pos().m_122640_())) {
                tooltip.add(Component.m_237115_("tooltip.smoothsurvival.compass.other_dimension")
                        .m_130940_(ChatFormatting.DARK_GRAY));
                return;
            }
            // As in CompassSearch.found, the target's own y stands in for the player's, so only
            // horizontal distance counts, truncated to whole blocks.
            int distance = (int) Math.sqrt(target.pos().m_122646_().m_203198_(
                    player.m_20185_(), target.pos().m_122646_().m_123342_(), player.m_20189_()));
            tooltip.add(Component.m_237110_("tooltip.smoothsurvival.compass.distance", distance)
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
