package net.valreren.smoothsurvival.feature.xp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.util.Reflection;

/**
 * XP orb clumping and instant pickup. Pickup goes through the orb's own repair
 * method so Mending still applies; new orbs absorb nearby orbs as long as the
 * merged value stays within 32767.
 */
public final class XpClumps {
    /**
     * Orbs within this many blocks of the new orb's box are merge candidates.
     */
    private static final double RADIUS = 1.5;
    private static final Field VALUE = Reflection.field(ExperienceOrb.class, "f_20770_");
    private static final Field COUNT = Reflection.field(ExperienceOrb.class, "f_147072_");
    private static final Method REPAIR = Reflection.method(
            ExperienceOrb.class, "m_147092_", Player.class, int.class);

    private XpClumps() {}

    private static int count(ExperienceOrb orb) {
        try {
            // Without the count field each orb counts once.
            return COUNT == null ? 1 : COUNT.getInt(orb);
        } catch (IllegalAccessException ignored) {
            return 1;
        }
    }

    /**
     * Total experience held by an orb, including the copies merged into it.
     */
    public static long total(ExperienceOrb orb) {
        // Multiplied as long so a large value times a large count cannot wrap around. Example:
        // value 20 with count 3 gives 60.
        return (long) orb.m_20801_() * count(orb);
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onJoin(EntityJoinLevelEvent event) {
        // Both fields are written at the end, so the whole merge is skipped if either lookup
        // failed.
        if (COUNT == null || VALUE == null) {
            return;
        }
        if (!(event.getEntity() instanceof ExperienceOrb orb) || event.loadedFromDisk()) {
            return;
        }
        if (!(event.getLevel() instanceof ServerLevel level) || !ServerConfig.on(ServerConfig.XP_CLUMPING)) {
            return;
        }

        long total = total(orb);
        for (ExperienceOrb other : level.m_6443_(ExperienceOrb.class, orb.m_20191_().m_82400_(RADIUS),
                candidate -> candidate != orb && !candidate.m_213877_())) {
            long otherTotal = total(other);
            // An orb that would push the sum past 32767 is skipped, but later smaller ones can
            // still merge. With 32000 gathered, a 1000 orb is skipped and a 500 orb is taken.
            if (total + otherTotal > Short.MAX_VALUE) {
                continue;
            }
            total += otherTotal;
            other.m_146870_();
        }
        try {
            // Count goes back to 1 so total(orb) afterwards equals the merged sum rather than a
            // multiple of it.
            COUNT.setInt(orb, 1);
            VALUE.setInt(orb, (int) total);
        } catch (IllegalAccessException ignored) {
        }
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onPickup(PlayerXpEvent.PickupXp event) {
        if (REPAIR == null || !ServerConfig.on(ServerConfig.XP_INSTANT_PICKUP)
                || !(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        ExperienceOrb orb = event.getOrb();
        if (orb.m_213877_()) {
            // The orb has already been removed.
            return;
        }

        int leftover;
        try {
            // The full total, capped at Integer.MAX_VALUE, goes through the repair call, which
            // returns the part left over.
            leftover = (int) REPAIR.invoke(
                    orb, player, (int) Math.min(Integer.MAX_VALUE, total(orb)));
        } catch (ReflectiveOperationException ignored) {
            // Leave the pickup to vanilla if the repair call fails.
            return;
        }
        // Cancelled only once the repair call has run, so a failed call leaves the whole pickup to
        // vanilla.
        event.setCanceled(true);
        player.m_7938_(orb, 1);
        if (leftover > 0) {
            player.m_6756_(leftover);
        }
        // The orb is removed after granting so it cannot be picked up a second time.
        orb.m_146870_();
    }
}
