// Stand-in for Minecraft's ItemEntity (plain, not the game's code).
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;
    private final float bobOffset = (float) (Math.random() * Math.PI * 2);

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        item = stack;
    }

    public ItemStack m_32055_() { // getItem
        return item;
    }

    public void m_32045_(ItemStack stack) { // setItem
        item = stack;
    }

    public int m_32059_() { // getAge
        return age;
    }

    public void m_32010_(int ticks) { // setPickUpDelay
        pickupDelay = ticks;
    }

    public void m_32060_() { // setDefaultPickUpDelay
        pickupDelay = 10;
    }

    public float m_32008_(float partialTick) { // getSpin
        return (age + partialTick) / 20.0F + bobOffset;
    }

    /** Falls a quarter block a tick while the block below is air, then rests on top of it. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        age++;
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        // Drops a fixed quarter block each tick with no velocity, gravity or drag, and never
        // merges with nearby items, unlike Minecraft's item entity.
        double y = m_20186_() - 0.25;
        BlockPos below = new BlockPos(m_146903_(), (int) Math.floor(y), m_146907_());
        boolean landed = !m_9236_().m_8055_(below).m_60795_();
        m_6034_(m_20185_(), landed ? below.m_123342_() + 1 : y, m_20189_());
        m_6853_(landed);
        if (age >= 6000 || y < m_9236_().m_141937_() - 64) {
            m_146870_();
        }
    }

    /** A player touches the item: what fits goes into the inventory and ItemPickupEvent is posted. */
    public void m_6123_(Player player) { // playerTouch
        if (m_213877_() || pickupDelay > 0) {
            return;
        }
        ItemStack copy = item.m_41777_();
        int before = item.m_41613_();
        // Adds at once without first posting EntityItemPickupEvent, which Forge's item entity
        // posts before this.
        if (player.m_150109_().m_36054_(item)) {
            copy.m_41764_(before - item.m_41613_());
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(player, this, copy));
            player.m_7938_(this, copy.m_41613_());
            if (item.m_41619_()) {
                m_146870_();
            }
        }
    }
}
