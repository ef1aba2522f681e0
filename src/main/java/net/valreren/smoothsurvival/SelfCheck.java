package net.valreren.smoothsurvival;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.feature.veinmine.VeinSearch;
import net.valreren.smoothsurvival.util.Reflection;

/**
 * Startup self-check, gated behind the {@code smoothsurvival.selfcheck}
 * system property (zero cost on a normal launch). It proves that every
 * reflected member still resolves and every custom tag/recipe actually loaded
 * in this exact environment, logs the result and stops the server.
 */
public final class SelfCheck {

    private SelfCheck() {}

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        // Boolean.getBoolean is true only when the JVM property is set to "true"
        // (case-insensitive), e.g. -Dsmoothsurvival.selfcheck=true. Absent or any other value
        // returns here with no work done.
        if (!Boolean.getBoolean("smoothsurvival.selfcheck")) return;

        MinecraftServer server = event.getServer();
        // Every check runs and adds its label on failure, so a single run lists all broken
        // members, tags and recipes, not just the first.
        List<String> failures = new ArrayList<>();

        // Reflected members, looked up by their SRG names.
        check(failures, "ExperienceOrb.value", Reflection.field(ExperienceOrb.class, "f_20770_") != null);
        check(failures, "ExperienceOrb.count", Reflection.field(ExperienceOrb.class, "f_147072_") != null);
        check(failures, "ExperienceOrb.repairPlayerItems",
                Reflection.method(ExperienceOrb.class, "m_147092_", Player.class, int.class) != null);
        check(failures, "BaseContainerBlockEntity.lockKey",
                Reflection.field(BaseContainerBlockEntity.class, "f_58621_") != null);
        check(failures, "RandomizableContainerBlockEntity.lootTable",
                Reflection.field(RandomizableContainerBlockEntity.class, "f_59605_") != null);
        check(failures, "MerchantMenu.trader",
                Reflection.field(MerchantMenu.class, "f_40027_") != null);
        check(failures, "AbstractVillager.offers",
                Reflection.field(AbstractVillager.class, "f_35261_") != null);
        check(failures, "Player.sleepCounter",
                Reflection.field(Player.class, "f_36110_") != null);

        // Custom tags must contain a known member block.
        check(failures, "tag vein_mining_denylist", Blocks.f_50085_.m_49966_()
                .m_204336_(VeinSearch.DENYLIST));
        check(failures, "tag vein_mining_allowlist", Blocks.f_50050_.m_49966_()
                .m_204336_(VeinSearch.ALLOWLIST));

        // Every mod recipe must be present in the recipe manager.
        for (String recipe : new String[]{"iron_backpack", "gold_backpack", "diamond_backpack",
                "leather_backpack", "waystone", "mega_torch"}) {
            // Ids go through SmoothSurvival.id, so each recipe must sit in the mod's own
            // namespace; the same name under another namespace counts as missing.
            check(failures, "recipe " + recipe,
                    server.m_129894_().m_44043_(SmoothSurvival.id(recipe)).isPresent());
        }

        // The outcome is reported only through the log, and the server is stopped on both paths.
        if (failures.isEmpty()) {
            SmoothSurvival.LOGGER.info("[self-check] OK: all reflected members resolve, tags and recipes loaded");
        } else {
            SmoothSurvival.LOGGER.error("[self-check] FAILED: {}", failures);
        }
        server.m_7570_(false); // one-shot check — don't leave the server running
    }

    /**
     * Adds the label only when the condition is false; labels are kept in check order.
     */
    private static void check(List<String> failures, String what, boolean ok) {
        if (!ok) failures.add(what);
    }
}
