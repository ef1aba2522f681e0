// Stand-in for Minecraft's MultiPlayerGameMode (plain, not the game's code).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.phys.BlockHitResult;

/** The client's actions, carried out directly by the same player on the integrated server. */
public class MultiPlayerGameMode {
    private final Minecraft mc;

    public MultiPlayerGameMode(Minecraft mc) {
        this.mc = mc;
    }

    private ServerPlayer server() {
        return mc.f_91074_.server;
    }

    public boolean m_105205_() { // canHurtPlayer: survival or adventure
        return !server().m_7500_() && !server().m_5833_();
    }

    public void m_105223_(Player player, Entity target) { // attack
        server().m_5706_(target);
    }

    /** Breaking is instant here: no mining progress is kept. */
    public boolean m_105269_(BlockPos pos) { // startDestroyBlock
        return server().f_8941_.m_9280_(pos);
    }

    public InteractionResult m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hit) { // useItemOn
        return server().f_8941_.m_7179_(server(), server().m_284548_(), server().m_21120_(hand), hand, hit);
    }

    public InteractionResult m_233721_(Player player, InteractionHand hand) { // useItem
        return server().f_8941_.m_6261_(server(), server().m_284548_(), server().m_21120_(hand), hand);
    }

    public void m_171799_(int containerId, int slotId, int button, ClickType type, Player player) { // handleInventoryMouseClick
        AbstractContainerMenu menu = server().f_36096_;
        if (menu.f_38840_ == containerId) menu.m_150399_(slotId, button, type, server());
    }
}
