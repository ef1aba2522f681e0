/*
 * Serves as the mod's entry point: the constructor wires everything up at load time. It attaches
 * the deferred registers to the mod event bus, adds the creative-tab listener, registers network
 * payloads and both config specs, then subscribes each feature class's static handlers on the
 * Forge game bus. Client-only setup goes to ClientSetup only when the running distribution is a
 * client, so a dedicated server never loads client classes. id builds resource locations in the
 * mod's namespace, which SelfCheck uses to look up the mod's recipes.
 */
package net.valreren.smoothsurvival;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.valreren.smoothsurvival.client.ClientSetup;
import net.valreren.smoothsurvival.config.ClientConfig;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.feature.compass.CompassSearch;
import net.valreren.smoothsurvival.feature.doors.DoubleDoors;
import net.valreren.smoothsurvival.feature.farming.Farming;
import net.valreren.smoothsurvival.feature.food.ExhaustionSync;
import net.valreren.smoothsurvival.feature.grave.Graves;
import net.valreren.smoothsurvival.feature.harvest.RightClickHarvest;
import net.valreren.smoothsurvival.feature.inventory.HotbarRefill;
import net.valreren.smoothsurvival.feature.leaves.FastLeafDecay;
import net.valreren.smoothsurvival.feature.pickup.PickupEvents;
import net.valreren.smoothsurvival.feature.rest.Resting;
import net.valreren.smoothsurvival.feature.torch.MegaTorchData;
import net.valreren.smoothsurvival.feature.veinmine.VeinMiner;
import net.valreren.smoothsurvival.feature.waystone.Waystones;
import net.valreren.smoothsurvival.feature.world.WorldTweaks;
import net.valreren.smoothsurvival.feature.xp.XpClumps;
import net.valreren.smoothsurvival.network.Payloads;
import net.valreren.smoothsurvival.registry.ModBlockEntities;
import net.valreren.smoothsurvival.registry.ModBlocks;
import net.valreren.smoothsurvival.registry.ModEntities;
import net.valreren.smoothsurvival.registry.ModItems;
import net.valreren.smoothsurvival.registry.ModRecipes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Smooth Survival — a modular set of survival quality-of-life tweaks for Forge:
 * vein mining, backpacks, fast leaf decay, right-click harvesting, double
 * doors, XP tweaks and a few small conveniences (see the feature packages for
 * each one). Settings live in the server and client configs.
 */
@Mod(SmoothSurvival.MOD_ID)
public class SmoothSurvival {

    public static final String MOD_ID = "smoothsurvival";
    /**
     * Shared logger for the whole mod; SelfCheck reports its pass or failure summary through it.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("Smooth Survival");

    public SmoothSurvival() {
        // The mod bus carries loading and registry events, while gameplay events go through
        // MinecraftForge.EVENT_BUS. Deferred registers and mod-bus listeners have to be attached
        // here during construction, before the registry events they depend on fire.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Deferred registration — objects are created when the registry event fires.
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModRecipes.SERIALIZERS.register(modBus);

        // Creative tab contents.
        modBus.addListener(ModItems::addToTabs);

        Payloads.register();

        // A SERVER config is loaded per world and synced to clients by Forge; a CLIENT config
        // stays local, which is why Welcome checks that ClientConfig.SPEC is loaded before reading
        // it.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ServerConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);

        // ---- Standard, game-data features (common side) ----
        MinecraftForge.EVENT_BUS.register(VeinMiner.class);
        // Registering a Class rather than an instance subscribes only its static @SubscribeEvent
        // methods, so each feature's handlers must be static; a new feature is enabled by adding
        // its class to this list.
        MinecraftForge.EVENT_BUS.register(FastLeafDecay.class);
        MinecraftForge.EVENT_BUS.register(RightClickHarvest.class);
        MinecraftForge.EVENT_BUS.register(DoubleDoors.class);
        MinecraftForge.EVENT_BUS.register(XpClumps.class);
        MinecraftForge.EVENT_BUS.register(Graves.class);
        MinecraftForge.EVENT_BUS.register(Farming.class);
        MinecraftForge.EVENT_BUS.register(ExhaustionSync.class);
        MinecraftForge.EVENT_BUS.register(HotbarRefill.class);
        MinecraftForge.EVENT_BUS.register(PickupEvents.class);
        MinecraftForge.EVENT_BUS.register(CompassSearch.class);
        MinecraftForge.EVENT_BUS.register(MegaTorchData.class);
        MinecraftForge.EVENT_BUS.register(Resting.class);
        MinecraftForge.EVENT_BUS.register(WorldTweaks.class);
        MinecraftForge.EVENT_BUS.register(Waystones.class);

        // Opt-in startup self-check (no-op unless the property is set).
        MinecraftForge.EVENT_BUS.register(SelfCheck.class);

        // ---- Client-only side (key mappings, overlays, renderers, tooltips,
        // client event handlers) ----
        if (FMLEnvironment.dist.isClient()) ClientSetup.init(modBus);
    }

    /**
     * For example, id("waystone") gives smoothsurvival:waystone, the key SelfCheck looks up in the
     * recipe manager.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
