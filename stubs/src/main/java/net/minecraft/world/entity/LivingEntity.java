// Stand-in for Minecraft's LivingEntity (plain, not the game's code).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** Active effects and the tick count at which each runs out. */
    private final Map<MobEffect, Integer> effects = new HashMap<>();
    private float health = m_21233_();
    private boolean dead;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private BlockPos sleepingPos;
    /** While not null, drops go here instead of into the level (the death drops). */
    protected List<ItemEntity> capturedDrops;
    public float f_20883_; // yBodyRot

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    // ---- health and death ----

    public float m_21223_() { // getHealth
        return health;
    }

    public float m_21233_() { // getMaxHealth
        return 20.0F;
    }

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_6103_() { // getAbsorptionAmount
        return 0;
    }

    public boolean m_21224_() { // isDeadOrDying
        return health <= 0;
    }

    @Override
    public boolean m_6084_() { // isAlive
        return !m_213877_() && health > 0;
    }

    /** Takes damage; at zero health the entity dies. */
    public boolean hurt(float amount) {
        if (m_21224_() || amount <= 0) {
            return false;
        }
        m_21153_(health - amount);
        if (m_21224_()) {
            die();
        }
        return true;
    }

    @Override
    public void m_6074_() { // kill
        hurt(Float.MAX_VALUE);
    }

    /** Death: LivingDeathEvent, then (server side) the drops with the experience and drops events. */
    protected void die() {
        if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, null))) {
            return;
        }
        dead = true;
        if (m_9236_() instanceof ServerLevel level) {
            capturedDrops = new ArrayList<>();
            dropEquipment();
            LivingExperienceDropEvent xp = new LivingExperienceDropEvent(this, null, experienceReward());
            if (!MinecraftForge.EVENT_BUS.post(xp) && xp.getDroppedExperience() > 0) {
                ExperienceOrb.m_147082_(level, m_20182_(), xp.getDroppedExperience());
            }
            List<ItemEntity> drops = capturedDrops;
            capturedDrops = null;
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, null, drops, 0, false))) {
                drops.forEach(level::m_7967_);
            }
        }
        if (!(this instanceof net.minecraft.world.entity.player.Player)) {
            m_146870_();
        }
    }

    /** What the entity throws out when it dies (mobs here have no loot). */
    protected void dropEquipment() {
    }

    protected int experienceReward() {
        return 0;
    }

    protected void addDrop(ItemEntity item) {
        if (capturedDrops != null) {
            capturedDrops.add(item);
        } else {
            m_9236_().m_7967_(item);
        }
    }

    /** Eats (or drinks) one of the stack. */
    public ItemStack m_5584_(Level level, ItemStack stack) { // eat
        stack.m_41774_(1);
        return stack;
    }

    public void m_7938_(Entity entity, int amount) { // take (pickup animation only)
    }

    // ---- equipment ----

    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** isPickable: a living entity can be aimed at (crosshair, swing through grass) until removed. */
    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    /** onClimbable: the block at the feet is in minecraft:climbable (ladders, vines). */
    public boolean m_6147_() {
        return !m_5833_() && m_9236_().m_8055_(m_20183_()).m_204336_(net.minecraft.tags.TagKey.m_203882_(
                net.minecraft.core.registries.Registries.f_256747_, new net.minecraft.resources.ResourceLocation("climbable")));
    }

    public ItemStack m_21205_() { // getMainHandItem
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() { // getOffhandItem
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public boolean m_21023_(MobEffect effect) { // hasEffect
        return effects.containsKey(effect);
    }

    // ---- using items ----

    public void m_6672_(InteractionHand hand) { // startUsingItem
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            usedHand = hand;
            useItem = stack;
            useItemRemaining = stack.m_41779_();
        }
    }

    public boolean m_6117_() { // isUsingItem
        return !useItem.m_41619_();
    }

    public InteractionHand m_7655_() { // getUsedItemHand
        return usedHand;
    }

    public void m_5810_() { // stopUsingItem
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** The use ran its full time: the item finishes (eaten, drunk) and Finish is posted. */
    protected void m_8095_() { // completeUsingItem
        ItemStack copy = useItem.m_41777_();
        ItemStack result = useItem.m_41671_(m_9236_(), this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, 0, result);
        MinecraftForge.EVENT_BUS.post(event);
        m_21008_(usedHand, event.getResultStack());
        m_5810_();
    }

    // ---- sleeping ----

    public boolean m_5803_() { // isSleeping
        return sleepingPos != null;
    }

    public Optional<BlockPos> m_21257_() { // getSleepingPos
        return Optional.ofNullable(sleepingPos);
    }

    public void m_5802_(BlockPos pos) { // startSleeping
        sleepingPos = pos.m_7949_();
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.6875, pos.m_123343_() + 0.5);
        m_20256_(Vec3.f_82478_);
    }

    public void m_5796_() { // stopSleeping
        sleepingPos = null;
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        effects.values().removeIf(end -> end <= f_19797_);
        if (m_6117_()) {
            if (m_21120_(usedHand) != useItem) {
                m_5810_();
            } else if (--useItemRemaining <= 0) {
                m_8095_();
            }
        }
    }
}
