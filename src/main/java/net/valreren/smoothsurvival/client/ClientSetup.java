/*
 * Gathers every client-only registration behind a single entry point, which SmoothSurvival calls
 * only on a client distribution. init attaches mod-bus listeners for key mappings, GUI overlays,
 * entity and block-entity renderers, tooltip component factories and block colours. It also queues
 * compass item properties for the main thread during client setup and subscribes the client
 * feature classes on the game bus. The private register methods run later, when Forge fires each
 * event, so anything they reference, such as deferred registry objects, is resolved only at that
 * point rather than during init.
 */
package net.valreren.smoothsurvival.client;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.valreren.smoothsurvival.client.compass.CompassClient;
import net.valreren.smoothsurvival.client.controls.KeybindSearch;
import net.valreren.smoothsurvival.client.food.FoodHud;
import net.valreren.smoothsurvival.client.food.FoodTooltip;
import net.valreren.smoothsurvival.client.grave.GraveRenderer;
import net.valreren.smoothsurvival.client.hud.DurabilityWarning;
import net.valreren.smoothsurvival.client.hud.EquipmentHud;
import net.valreren.smoothsurvival.client.hud.InfoHud;
import net.valreren.smoothsurvival.client.hud.ItemHighlighter;
import net.valreren.smoothsurvival.client.hud.PickupNotifier;
import net.valreren.smoothsurvival.client.inventory.InventoryClient;
import net.valreren.smoothsurvival.client.tooltip.ContainerPreview;
import net.valreren.smoothsurvival.client.tooltip.EnchantTooltips;
import net.valreren.smoothsurvival.client.tooltip.RarityBorders;
import net.valreren.smoothsurvival.client.vein.VeinClient;
import net.valreren.smoothsurvival.client.view.ClientTweaks;
import net.valreren.smoothsurvival.client.view.HealthBars;
import net.valreren.smoothsurvival.client.view.LightOverlay;
import net.valreren.smoothsurvival.client.view.SwingThroughGrass;
import net.valreren.smoothsurvival.client.view.ToastControl;
import net.valreren.smoothsurvival.client.view.Zoom;
import net.valreren.smoothsurvival.client.waystone.WaystoneRenderer;
import net.valreren.smoothsurvival.registry.ModBlockEntities;
import net.valreren.smoothsurvival.registry.ModEntities;

/**
 * Client-only registration: key mappings, overlays, renderers, tooltip
 * components, block colors and client event handlers. Lives here (full client
 * package) because it references client classes that only exist on the
 * physical client — keeping SmoothSurvival.java free of client references lets
 * it load on a dedicated server dist, where {@link #init} is never called.
 */
public final class ClientSetup {

    private ClientSetup() {}

    /**
     * Must run during mod construction, because the listeners it adds are for loading events that
     * fire afterwards; attached later, they would miss those events.
     */
    public static void init(IEventBus modBus) {
        modBus.addListener(ClientSetup::registerKeys);
        modBus.addListener(ClientSetup::registerOverlays);
        modBus.addListener(ClientSetup::registerRenderers);
        modBus.addListener(ClientSetup::registerTooltips);
        // ElevatorClient provides the block-colour handler here on the mod bus and is also
        // subscribed on the game bus below for its runtime handlers.
        modBus.addListener(ElevatorClient::registerBlockColors);

        // Compass item properties are registered on the main thread via enqueueWork.
        modBus.addListener((FMLClientSetupEvent event) -> event.enqueueWork(CompassClient::registerItemProperties));

        // As with the common features, class registration subscribes only static handlers; the HUD
        // drawing for several of these classes is hooked in separately through registerOverlays.
        MinecraftForge.EVENT_BUS.register(VeinClient.class);
        MinecraftForge.EVENT_BUS.register(InventoryClient.class);
        MinecraftForge.EVENT_BUS.register(EnchantTooltips.class);
        MinecraftForge.EVENT_BUS.register(FoodTooltip.class);
        MinecraftForge.EVENT_BUS.register(FoodHud.class);
        MinecraftForge.EVENT_BUS.register(InfoHud.class);
        MinecraftForge.EVENT_BUS.register(DurabilityWarning.class);
        MinecraftForge.EVENT_BUS.register(KeybindSearch.class);
        MinecraftForge.EVENT_BUS.register(Zoom.class);
        MinecraftForge.EVENT_BUS.register(ToastControl.class);
        MinecraftForge.EVENT_BUS.register(HealthBars.class);
        MinecraftForge.EVENT_BUS.register(SwingThroughGrass.class);
        MinecraftForge.EVENT_BUS.register(ContainerPreview.class);
        MinecraftForge.EVENT_BUS.register(ElevatorClient.class);
        MinecraftForge.EVENT_BUS.register(Welcome.class);
        MinecraftForge.EVENT_BUS.register(PickupNotifier.class);
        MinecraftForge.EVENT_BUS.register(ItemHighlighter.class);
        MinecraftForge.EVENT_BUS.register(RarityBorders.class);
        MinecraftForge.EVENT_BUS.register(LightOverlay.class);
        MinecraftForge.EVENT_BUS.register(ClientTweaks.class);
    }

    /**
     * A KeyMapping appears in Controls and receives input only if registered here. SORT and
     * QUICK_STACK start unbound, and QUICK_STACK is the only one with a universal conflict
     * context, so it can clash with in-game or GUI bindings.
     */
    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(Keys.VEIN_MINE);
        event.register(Keys.ZOOM);
        event.register(Keys.BACKPACK);
        event.register(Keys.LIGHT_OVERLAY);
        event.register(Keys.INFO_HUD);
        event.register(Keys.SORT);
        event.register(Keys.QUICK_STACK);
    }

    private static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Overlays are placed relative to vanilla layers rather than at absolute positions. Each
        // lambda ignores the gui, width and height arguments and forwards only the graphics
        // context and partial tick, so the feature class sizes itself from the window.
        event.registerAbove(VanillaGuiOverlay.CROSSHAIR.id(), "vein_count",
                (gui, graphics, partialTick, width, height) -> VeinClient.renderCount(graphics, partialTick));
        // The info HUD and the pickup list both sit below the F3 debug text, so opening the debug
        // screen draws over them.
        event.registerBelow(VanillaGuiOverlay.DEBUG_TEXT.id(), "info_hud",
                (gui, graphics, partialTick, width, height) -> InfoHud.render(graphics, partialTick));
        event.registerBelow(VanillaGuiOverlay.DEBUG_TEXT.id(), "pickups",
                (gui, graphics, partialTick, width, height) -> PickupNotifier.render(graphics, partialTick));
        // The compass HUD is layered just above the held-item name, and the equipment HUD just
        // above the hotbar.
        event.registerAbove(VanillaGuiOverlay.ITEM_NAME.id(), "compass",
                (gui, graphics, partialTick, width, height) -> CompassClient.renderHud(graphics, partialTick));
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "equipment",
                (gui, graphics, partialTick, width, height) -> EquipmentHud.render(graphics, partialTick));
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Calling get() on the deferred block-entity and entity types works only because this
        // event fires after registration has completed. Calling get() during init would fail. The
        // seat entity is paired with NoopRenderer, so it exists in the world but draws nothing.
        event.registerBlockEntityRenderer(ModBlockEntities.GRAVE.get(), GraveRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.WAYSTONE.get(), WaystoneRenderer::new);
        event.registerEntityRenderer(ModEntities.SEAT.get(), NoopRenderer::new);
    }

    private static void registerTooltips(RegisterClientTooltipComponentFactoriesEvent event) {
        // Maps each tooltip data class produced on the item side to its client renderer; without
        // an entry here, a tooltip carrying that data class has no renderer and cannot be drawn.
        event.register(FoodTooltip.Data.class, FoodTooltip.Renderer::new);
        event.register(ContainerPreview.Data.class, ContainerPreview.Renderer::new);
    }
}
