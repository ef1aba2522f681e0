// Stand-in for Minecraft's Minecraft (plain, not the game's code).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * The one headless client. {@link #login} joins the integrated server's player; {@link #m_91398_}
 * ticks; {@link #renderFrame} draws a frame into text lines; pressKey / pressMouse / scrollMouse /
 * typeChar feed input the way the keyboard and mouse handlers would.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final Gui f_91065_ = new ForgeGui(this);
    public final GameRenderer f_91063_ = new GameRenderer(this);
    private final Window window = new Window();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final SoundManager soundManager = new SoundManager();
    private final ToastComponent toasts = new ToastComponent();
    private final BlockColors blockColors = new BlockColors();
    private final Set<Integer> keysDown = new HashSet<>();
    private ClientPacketListener connection;
    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public MultiPlayerGameMode f_91072_; // gameMode
    public Screen f_91080_; // screen
    public HitResult f_91077_; // hitResult
    public Entity f_91076_; // crosshairPickEntity
    public int fps = 60;
    public double mouseX, mouseY;

    public static Minecraft m_91087_() { // getInstance
        return INSTANCE;
    }

    public Window m_91268_() { // getWindow
        return window;
    }

    /**
     * Always the local player here, where the game keeps a separate camera entity that can differ
     * from it, for example while spectating another entity.
     */
    public Entity m_91288_() { // getCameraEntity
        return f_91074_;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public ClientPacketListener m_91403_() { // getConnection
        return connection;
    }

    /**
     * Returns the public fps field, 60 unless a caller changes it, where the game reports the
     * frame rate it measured.
     */
    public int m_260875_() { // getFps
        return fps;
    }

    public ToastComponent m_91300_() {
        return toasts;
    }

    public BlockColors m_91298_() {
        return blockColors;
    }

    public boolean isKeyDown(int key) {
        return keysDown.contains(key);
    }

    /** Joins as the given server player: client level and player, then ClientPlayerNetworkEvent.LoggingIn. */
    public void login(ServerPlayer player) {
        f_91073_ = new ClientLevel(player.m_9236_());
        f_91072_ = new MultiPlayerGameMode(this);
        connection = new ClientPacketListener();
        f_91074_ = new LocalPlayer(this, f_91073_, player);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(f_91072_, f_91074_, null));
    }

    public void logout() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(f_91072_, f_91074_, null));
        m_91152_(null);
        f_91074_ = null;
        f_91073_ = null;
        f_91072_ = null;
        connection = null;
        f_91077_ = null;
        f_91076_ = null;
    }

    /**
     * Unlike the game, this posts no ScreenEvent.Opening that could cancel or swap the screen. A
     * null screen also stays null instead of bringing up the title or death screen.
     */
    public void m_91152_(Screen screen) { // setScreen
        if (f_91080_ != null) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(f_91080_));
            f_91080_.m_7861_();
        }
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public void m_91398_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) {
            f_91074_.sync();
            pick();
            if (f_91080_ == null) {
                while (f_91066_.f_92092_.m_90859_()) m_91152_(new InventoryScreen(f_91074_));
                while (f_91066_.f_92096_.m_90859_()) attack();
                while (f_91066_.f_92095_.m_90859_()) use();
            }
            f_91074_.m_8119_();
        }
        if (f_91080_ != null) f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** What the crosshair is on: the nearest block within block reach, or an entity closer than it. */
    private void pick() {
        LocalPlayer p = f_91074_;
        HitResult block = p.m_19907_(p.getBlockReach(), 1, false);
        Vec3 eye = p.m_146892_(), look = p.m_20252_(1);
        double reach = block.m_6662_() == HitResult.Type.MISS ? p.getEntityReach()
                : Math.min(p.getEntityReach(), block.m_82450_().m_82554_(eye));
        EntityHitResult e = ProjectileUtil.m_37287_(p, eye, eye.m_82549_(look.m_82490_(reach)),
                p.m_20191_().m_82369_(look.m_82490_(reach)).m_82400_(1),
                x -> x != p.server && !x.m_5833_() && x.m_6087_(), reach * reach);
        f_91076_ = e == null ? null : e.m_82443_();
        f_91077_ = e != null ? e : block;
    }

    /**
     * Unlike the game, this ignores the event's swing-hand flag and never swings the arm after an
     * attack.
     */
    private void attack() {
        InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(0, f_91066_.f_92096_, InteractionHand.MAIN_HAND);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (f_91077_ instanceof EntityHitResult hit) f_91072_.m_105223_(f_91074_, hit.m_82443_());
        else if (f_91077_ instanceof BlockHitResult hit && hit.m_6662_() == HitResult.Type.BLOCK) f_91072_.m_105269_(hit.m_82425_());
    }

    /**
     * Unlike the game, an entity under the crosshair is never interacted with, no use delay is set
     * and the arm does not swing.
     */
    private void use() {
        for (InteractionHand hand : InteractionHand.values()) {
            if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, f_91066_.f_92095_, hand))) return;
            if (f_91077_ instanceof BlockHitResult hit && hit.m_6662_() == HitResult.Type.BLOCK
                    && f_91072_.m_233732_(f_91074_, hand, hit).m_19077_()) return;
            if (f_91072_.m_233721_(f_91074_, hand).m_19077_()) return;
        }
    }

    /**
     * One frame: the level (recorded by the render buffers), the HUD, then the open screen with
     * the mouse at mouseX, mouseY. Returns every recorded line, level first.
     */
    public List<String> renderFrame(float partialTick) {
        MultiBufferSource.BufferSource buffers = renderBuffers.m_110104_();
        buffers.lines.clear();
        f_91063_.m_109093_(partialTick);
        GuiGraphics g = new GuiGraphics(this, buffers);
        f_91065_.m_280421_(g, partialTick);
        if (f_91080_ != null) f_91080_.m_280264_(g, (int) mouseX, (int) mouseY, partialTick);
        List<String> frame = new ArrayList<>(buffers.lines);
        frame.addAll(g.lines);
        return frame;
    }

    // ---- input, as the keyboard and mouse handlers pass it on ----

    /** A key goes down: InputEvent.Key, then the open screen (ScreenEvent.KeyPressed.Pre first) or the key mappings. */
    public void pressKey(int key) {
        keysDown.add(key);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 1, 0));
        if (f_91080_ == null) KeyMapping.press(InputConstants.Type.KEYSYM.m_84895_(key));
        else if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(f_91080_, key, 0, 0))) f_91080_.m_7933_(key, 0, 0);
    }

    public void releaseKey(int key) {
        keysDown.remove(key);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 0, 0));
        KeyMapping.release(InputConstants.Type.KEYSYM.m_84895_(key));
    }

    /**
     * The game first posts ScreenEvent.CharacterTyped.Pre, which can cancel this, but the stub
     * passes the character straight on.
     */
    public void typeChar(char c) {
        if (f_91080_ != null) f_91080_.m_5534_(c, 0);
    }

    public void moveMouse(double x, double y) {
        mouseX = x;
        mouseY = y;
        if (f_91080_ != null) f_91080_.m_94757_(x, y);
    }

    /**
     * The game first posts a cancellable InputEvent.MouseButton.Pre for every button press, but
     * this stub posts none.
     */
    public void pressMouse(double x, double y, int button) {
        moveMouse(x, y);
        if (f_91080_ == null) KeyMapping.press(InputConstants.Type.MOUSE.m_84895_(button));
        else if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(f_91080_, x, y, button))) f_91080_.m_6375_(x, y, button);
    }

    public void releaseMouse(double x, double y, int button) {
        moveMouse(x, y);
        KeyMapping.release(InputConstants.Type.MOUSE.m_84895_(button));
        if (f_91080_ != null && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonReleased.Pre(f_91080_, x, y, button))) {
            f_91080_.m_6348_(x, y, button);
        }
    }

    /** The mouse moves to x, y with button held. */
    public void dragMouse(double x, double y, int button) {
        double dx = x - mouseX, dy = y - mouseY;
        moveMouse(x, y);
        if (f_91080_ != null && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseDragged.Pre(f_91080_, x, y, button, dx, dy))) {
            f_91080_.m_7979_(x, y, button, dx, dy);
        }
    }

    /** The wheel turns: to the open screen, else InputEvent.MouseScrollingEvent and then the hotbar selection. */
    public void scrollMouse(double delta) {
        if (f_91080_ != null) {
            if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(f_91080_, mouseX, mouseY, delta))) {
                f_91080_.m_6050_(mouseX, mouseY, delta);
            }
        } else if (!MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta, mouseX, mouseY)) && f_91074_ != null) {
            Inventory inv = f_91074_.m_150109_();
            inv.f_35977_ = Math.floorMod(inv.f_35977_ - (int) Math.signum(delta), 9);
        }
    }
}
