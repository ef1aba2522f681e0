package net.valreren.smoothsurvival.client.food;

import com.mojang.blaze3d.systems.RenderSystem;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.SmoothSurvival;
import net.valreren.smoothsurvival.client.Sprites;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * Renders the extra food-HUD details around the vanilla hunger row: an exhaustion underlay behind
 * the icons, a saturation overlay on top of them, and a pulsing preview of what the held food
 * would restore.
 */
public final class FoodHud {
    private FoodHud() {}

    /** The saturation overlay sprites, one per filled quarter. */
    public static final ResourceLocation[] SATURATION = {
            SmoothSurvival.id("hud/saturation_1"),
            SmoothSurvival.id("hud/saturation_2"),
            SmoothSurvival.id("hud/saturation_3"),
            SmoothSurvival.id("hud/saturation_4"),
    };

    /**
     * ICONS and the U/V constants are shared with the tooltip; each cell taken from the sheet is
     * 9×9. HUNGER_OFFSET is added to a food U while the player has the effect checked in
     * drawPreview.
     */
    public static final ResourceLocation ICONS = new ResourceLocation("textures/gui/icons.png");
    public static final int FOOD_EMPTY_U = 16;
    public static final int FOOD_FULL_U = 52;
    public static final int FOOD_HALF_U = 61;
    public static final int HUNGER_OFFSET = 36;
    public static final int FOOD_V = 27;

    /** The row top (up from the screen bottom) stashed by the PRE pass for the matched post. */
    private static int rowTop = -1;

    /** Exhaustion value drawn by the underlay, set through {@link #setExhaustion(float)}. */
    private static float exhaustion;

    /**
     * Read by the PRE pass each frame. Values of 4 or more fill the whole meter, and zero or
     * negative values draw nothing.
     */
    public static void setExhaustion(float value) {
        exhaustion = value;
    }

    /** The live {@link ForgeGui}, or null when the gui is not a ForgeGui. */
    @Nullable
    private static ForgeGui gui() {
        return Minecraft.m_91087_().f_91065_ instanceof ForgeGui forgeGui ? forgeGui : null;
    }

    /** The camera entity as a player, or null when the camera is not a player. */
    @Nullable
    private static Player cameraPlayer(Minecraft mc) {
        return mc.m_91288_() instanceof Player player ? player : null;
    }

    @SubscribeEvent
    public static void onOverlayPre(RenderGuiOverlayEvent.Pre event) {
        if (event.getOverlay() != VanillaGuiOverlay.FOOD_LEVEL.type()) {
            return;
        }
        ForgeGui gui = gui();
        Minecraft mc = Minecraft.m_91087_();
        Player player = cameraPlayer(mc);
        if (gui == null || player == null) {
            return;
        }
        // The right-side height before the food row is drawn gives the row's top.
        rowTop = gui.rightHeight;
        // The row's right edge sits 91 gui pixels right of centre, and cells are laid leftward
        // from it.
        int right = event.getWindow().m_85445_() / 2 + 91;
        int y = event.getWindow().m_85446_() - rowTop;

        // The underlay is laid before the icons, so it sits behind them.
        if (ClientConfig.on(ClientConfig.EXHAUSTION_UNDERLAY) && foodRowVisible(mc, player)) {
            drawExhaustion(event.getGuiGraphics(), right, y);
        }
    }

    @SubscribeEvent
    public static void onOverlayPost(RenderGuiOverlayEvent.Post event) {
        if (event.getOverlay() != VanillaGuiOverlay.FOOD_LEVEL.type()) {
            return;
        }
        ForgeGui gui = gui();
        Minecraft mc = Minecraft.m_91087_();
        Player player = cameraPlayer(mc);
        // Act only when the food row grew the right-side height by exactly one row since the PRE pass.
        if (gui == null || player == null || rowTop < 0 || gui.rightHeight != rowTop + 10) {
            return;
        }
        GuiGraphics graphics = event.getGuiGraphics();
        int right = event.getWindow().m_85445_() / 2 + 91;
        int y = event.getWindow().m_85446_() - rowTop;

        // Blend must be on so the alpha of the overlay sprites and of the pulsing preview
        // composites over the icons.
        RenderSystem.enableBlend();
        if (ClientConfig.on(ClientConfig.SATURATION_OVERLAY)) {
            // Current saturation is drawn as the range 0 to saturation at full alpha.
            drawSaturation(graphics, right, y, 0f, player.m_36324_().m_38722_(), 1F);
        }
        if (ClientConfig.on(ClientConfig.FOOD_PREVIEW)) {
            drawPreview(graphics, mc, player, right, y, event.getPartialTick());
        }
        RenderSystem.disableBlend();
    }

    /** Is the food row drawn this frame? */
    private static boolean foodRowVisible(Minecraft mc, Player player) {
        // Any of these conditions hides the row, and no game mode counts as hidden.
        if (mc.f_91066_.f_92062_ || mc.f_91072_ == null || !mc.f_91072_.m_105205_()) {
            return false;
        }
        // While riding a living vehicle that shows its health, that health replaces the food row.
        return !(player.m_20202_() instanceof LivingEntity vehicle && vehicle.m_20152_());
    }

    /** Exhaustion "meter" under the icons, width proportional to exhaustion/4, right-pinned. */
    private static void drawExhaustion(GuiGraphics graphics, int right, int y) {
        // For example, exhaustion 2 gives fraction 0.5 and width round(40.5) = 41 px, filled from
        // the right edge.
        float fraction = Mth.m_14036_(exhaustion / 4F, 0F, 1F);
        int width = Math.round(81F * fraction);
        if (width <= 0) {
            return;
        }
        graphics.m_280509_(right - width, y, right, y + 9, 0x50FFFFFF);
    }

    /**
     * Saturation overlay between {@code from..to} saturation points: each cell's filled quarters from
     * its share of the range, drawn right to left.
     */
    private static void drawSaturation(GuiGraphics graphics, int right, int y, float from, float to, float alpha) {
        // An empty or inverted range draws nothing.
        if (to <= from) {
            return;
        }
        graphics.m_280246_(1F, 1F, 1F, alpha);
        for (int i = 0; i < 10; i++) {
            // Cell i holds saturation points 2i to 2i+2. A cell is drawn only if it gains, and it
            // is drawn with its full end amount. For from 3 to 7, cell 1 (1→2) and cell 2 (0→2)
            // get 4 quarters and cell 3 (0→1) gets 2.
            float amount = Mth.m_14036_(to - i * 2, 0F, 2F);
            float previous = Mth.m_14036_(from - i * 2, 0F, 2F);
            if (amount <= previous || amount <= 0F) {
                continue;
            }
            // The clamp keeps a thin sliver visible as one quarter and keeps the index within
            // SATURATION.
            int quarters = Mth.m_14045_(Math.round(amount * 2F), 1, 4);
            // The stride is 8 px for 9 px sprites, so neighbouring cells overlap by one pixel.
            Sprites.blit(graphics, SATURATION[quarters - 1], right - (i * 8) - 9, y, 9, 9);
        }
        // The colour is reset so later GUI draws are not tinted by alpha.
        graphics.m_280246_(1F, 1F, 1F, 1F);
    }

    /** The saturation eating these properties adds. */
    public static float saturationOf(FoodProperties food) {
        // For example, nutrition 4 and a second factor of 0.3 give 4 × 0.3 × 2 = 2.4.
        return food.m_38744_() * food.m_38745_() * 2F;
    }

    /**
     * The eat preview: highlight the icons the held food (main hand, else off hand) would restore,
     * and the post-eat saturation range, with a pulsing alpha.
     */
    private static void drawPreview(GuiGraphics graphics, Minecraft mc, Player player, int right, int y, float partialTick) {
        // The off hand is consulted only when the main-hand stack has no food properties.
        ItemStack stack = player.m_21205_();
        FoodProperties food = stack.getFoodProperties(player);
        if (food == null) {
            stack = player.m_21206_();
            food = stack.getFoodProperties(player);
        }
        if (food == null) {
            return;
        }
        FoodData data = player.m_36324_();
        int foodLevel = data.m_38702_();
        float saturation = data.m_38722_();
        // Food is capped at 20, and saturation is capped at the new food level. For example, food
        // 18 and saturation 3 with a 4/2.4 food give 20 and 5.4.
        int newFood = Math.min(20, foodLevel + food.m_38744_());
        float newSaturation = Math.min(newFood, saturation + saturationOf(food));

        // World time plus partial tick drives the pulse.
        float time = mc.f_91073_ != null ? mc.f_91073_.m_46467_() + partialTick : 0F;
        // A slow sine pulse between 0.30 and 0.75 alpha.
        float alpha = 0.30F + 0.45F * (0.5F + 0.5F * Mth.m_14031_(time * 0.25F));

        int hunger = player.m_21023_(MobEffects.f_19612_) ? HUNGER_OFFSET : 0;
        // With no level, time is 0 and alpha holds at 0.525. Otherwise the sine repeats about
        // every 25 ticks (2π / 0.25).
        graphics.m_280246_(1F, 1F, 1F, alpha);
        for (int i = 0; i < 10; i++) {
            // Each cell holds 0–2 half-points. Only cells that gain are drawn, using the full
            // sprite when the cell ends full and the half sprite otherwise.
            int now = Mth.m_14045_(foodLevel - i * 2, 0, 2);
            int after = Mth.m_14045_(newFood - i * 2, 0, 2);
            if (after > now) {
                graphics.m_280218_(ICONS, right - (i * 8) - 9, y, (after == 2 ? FOOD_FULL_U : FOOD_HALF_U) + hunger, FOOD_V, 9, 9);
            }
        }
        graphics.m_280246_(1F, 1F, 1F, 1F);
        if (ClientConfig.on(ClientConfig.SATURATION_OVERLAY)) {
            // Saturation is previewed from the current value to the post-eat value, at the same
            // pulsing alpha.
            drawSaturation(graphics, right, y, saturation, newSaturation, alpha);
        }
    }
}
