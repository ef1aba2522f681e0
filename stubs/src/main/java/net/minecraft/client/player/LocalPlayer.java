// Stand-in for Minecraft's LocalPlayer (plain, not the game's code).
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The client's view of the player. Its {@link #server} twin on the integrated server holds the
 * inventory, food, health, effects and game mode, which are read through it; {@link #sync()}
 * (each client tick) does what the packets would: movement made on this side goes to the server,
 * position changes made there come back, as do menus, experience and messages.
 */
public class LocalPlayer extends AbstractClientPlayer {
    public final Minecraft f_108619_; // minecraft
    public final Input f_108618_ = new Input(); // input
    public final ServerPlayer server;
    private double[] seen = new double[5];
    private int chatSeen, barSeen;

    public LocalPlayer(Minecraft mc, ClientLevel level, ServerPlayer server) {
        super(level, server.m_36316_());
        f_108619_ = mc;
        this.server = server;
        sync();
    }

    public void sync() {
        double[] here = {m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_()};
        net.minecraft.world.entity.player.Player from = java.util.Arrays.equals(here, seen) ? server : this;
        (from == this ? server : this).m_7678_(from.m_20185_(), from.m_20186_(), from.m_20189_(), from.m_146908_(), from.m_146909_());
        seen = new double[] {m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_()};
        server.m_20260_(m_6144_());
        if (f_19853_ instanceof ClientLevel l && l.server != server.m_9236_()) {
            f_19853_ = f_108619_.f_91073_ = new ClientLevel(server.m_9236_());
        }
        f_36078_ = server.f_36078_;
        f_36079_ = server.f_36079_;
        f_36080_ = server.f_36080_;
        f_36095_ = server.f_36095_;
        if (f_36096_ != server.f_36096_) {
            f_36096_ = server.f_36096_;
            if (f_36096_ != f_36095_) {
                f_108619_.m_91152_(new ContainerScreen(f_36096_, m_150109_(), Component.m_237119_()));
            } else if (f_108619_.f_91080_ instanceof AbstractContainerScreen<?>) {
                f_108619_.m_91152_(null);
            }
        }
        chatSeen = Math.min(chatSeen, server.chat.size()); // the server's lists may have been cleared
        barSeen = Math.min(barSeen, server.actionBar.size());
        while (chatSeen < server.chat.size()) chat.add(server.chat.get(chatSeen++));
        while (barSeen < server.actionBar.size()) actionBar.add(server.actionBar.get(barSeen++));
    }

    @Override
    public void m_8119_() {
        f_108618_.tick(f_108619_.f_91066_);
        m_20260_(f_108618_.f_108573_);
        // Forward input on a ladder climbs: the player rises by its motion, then climbs on at about 0.12 a tick.
        if (m_6147_() && f_108618_.f_108567_ > 0) {
            m_6034_(m_20185_(), m_20186_() + m_20184_().f_82480_, m_20189_());
            m_20334_(m_20184_().f_82479_, 0.12, m_20184_().f_82481_);
        }
        super.m_8119_();
    }

    @Override
    public void m_6915_() { // closeContainer: the server closes it
        server.m_6915_();
        f_36096_ = f_36095_;
    }

    @Override
    public boolean m_7578_() {
        return true;
    }

    @Override
    public Inventory m_150109_() {
        return server.m_150109_();
    }

    @Override
    public Abilities m_150110_() {
        return server.m_150110_();
    }

    @Override
    public FoodData m_36324_() {
        return server.m_36324_();
    }

    @Override
    public boolean m_7500_() {
        return server.m_7500_();
    }

    @Override
    public boolean m_5833_() {
        return server.m_5833_();
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return server.m_6844_(slot);
    }

    @Override
    public boolean m_36298_(BlockState state) {
        return server.m_36298_(state);
    }

    @Override
    public float m_21223_() {
        return server.m_21223_();
    }

    @Override
    public float m_21233_() {
        return server == null ? super.m_21233_() : server.m_21233_(); // also read while constructing
    }

    @Override
    public boolean m_21023_(MobEffect effect) {
        return server.m_21023_(effect);
    }

    @Override
    public Entity m_20202_() {
        return server.m_20202_();
    }
}
