// Stand-in for Forge's RegisterGuiOverlaysEvent (plain, not the game's code).
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.fml.ModLoadingContext;

/** Inserts mod overlays into the draw order (ForgeGui's list), relative to existing layers. */
public class RegisterGuiOverlaysEvent extends net.minecraftforge.eventbus.api.Event {
    private final List<NamedGuiOverlay> order;

    /** Into the client's HUD order. */
    public RegisterGuiOverlaysEvent() {
        this(((net.minecraftforge.client.gui.overlay.ForgeGui) net.minecraft.client.Minecraft.m_91087_().f_91065_).overlays);
    }

    public RegisterGuiOverlaysEvent(List<NamedGuiOverlay> order) {
        this.order = order;
    }

    /**
     * A repeated id is inserted again in this stub, unlike Forge, which rejects an overlay id that
     * is already registered.
     */
    private void insert(int index, String id, IGuiOverlay overlay) {
        order.add(index, new NamedGuiOverlay(new ResourceLocation(ModLoadingContext.get().modId, id), overlay));
    }

    private int indexOf(ResourceLocation other) {
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i).id().equals(other)) return i;
        }
        throw new IllegalArgumentException("No overlay " + other);
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        insert(indexOf(other) + 1, id, overlay);
    }

    public void registerBelow(ResourceLocation other, String id, IGuiOverlay overlay) {
        insert(indexOf(other), id, overlay);
    }
}
