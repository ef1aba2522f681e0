// Stand-in for Minecraft's Player (plain, not the game's code).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.entity.player.SleepingLocationCheckEvent;
import net.minecraftforge.eventbus.api.Event;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public InventoryMenu f_36095_; // inventoryMenu
    public AbstractContainerMenu f_36096_; // containerMenu
    public int f_36078_; // experienceLevel
    public int f_36079_; // totalExperience
    public float f_36080_; // experienceProgress
    public int f_36101_; // takeXpDelay
    private int f_36110_; // sleepCounter
    private int menuCounter;
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    /** Chat lines and action-bar lines this player was sent, oldest first. */
    public final List<Component> chat = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();

    public Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        this.uuid = profile.getId();
        f_36095_ = new InventoryMenu(inventory, !level.f_46443_, this);
        f_36096_ = f_36095_;
    }

    public GameProfile m_36316_() { // getGameProfile
        return profile;
    }

    public Inventory m_150109_() { // getInventory
        return inventory;
    }

    public Abilities m_150110_() { // getAbilities
        return abilities;
    }

    public FoodData m_36324_() { // getFoodData
        return foodData;
    }

    public void m_36399_(float exhaustion) { // causeFoodExhaustion
        if (!abilities.f_35934_) {
            foodData.m_38703_(exhaustion);
        }
    }

    public boolean m_36391_(boolean canAlwaysEat) { // canEat
        return canAlwaysEat || abilities.f_35934_ || foodData.m_38721_();
    }

    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) { // eat
        foodData.m_38712_(stack.m_41720_(), stack);
        return m_7500_() ? stack : super.m_5584_(level, stack);
    }

    /** Adds one to a statistic. */
    public void m_36246_(Stat<?> stat) { // awardStat
        stats.merge(stat, 1, Integer::sum);
    }

    public boolean m_7500_() { // isCreative
        return abilities.f_35937_;
    }

    public boolean m_7578_() { // isLocalPlayer
        return false;
    }

    public boolean m_36341_() { // isSecondaryUseActive
        return m_6144_();
    }

    /**
     * Fixed at standing height, while Minecraft's player lowers its eyes when crouching or
     * swimming.
     */
    @Override
    public float m_20192_() {
        return 1.62F;
    }

    public double getBlockReach() {
        return m_7500_() ? 5.0 : 4.5;
    }

    public double getEntityReach() {
        return m_7500_() ? 5.0 : 3.0;
    }

    /** Whether the held item gets this block's drops: no tool needed, or a tool of its kind and tier. */
    public boolean m_36298_(BlockState state) { // hasCorrectToolForDrops
        // Posts no PlayerEvent.HarvestCheck, which Forge's player fires so listeners can change
        // this answer.
        Item tool = inventory.m_36056_().m_41720_();
        BlockBehaviour.Properties needs = state.m_60734_().properties();
        return !state.m_60834_() || tool != null && tool.toolKind != null && tool.toolKind.equals(needs.tool) && tool.toolTier >= needs.tier;
    }

    // ---- equipment lives in the inventory ----

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override
    protected void dropEquipment() {
        if (!m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            inventory.m_36071_();
        }
    }

    @Override
    protected int experienceReward() {
        return m_5833_() || m_9236_().m_46469_().m_46207_(GameRules.f_46133_) ? 0 : Math.min(f_36078_ * 7, 100);
    }

    /** Throws a stack from the eyes; null for an empty stack. */
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) { // drop
        if (stack.m_41619_()) {
            return null;
        }
        // Spawned without motion, while Minecraft's player throws it forward or scatters it.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        addDrop(item);
        return item;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) { // drop
        // Skips ItemTossEvent, which Forge's player posts for this drop.
        return m_7197_(stack, false, includeThrowerName);
    }

    /** A plain hit with the fist: one point of damage to a living target. */
    public void m_5706_(Entity target) { // attack
        // Always one point, while Minecraft's attack uses the attack-damage attribute, cooldown
        // and critical hits after Forge's AttackEntityEvent.
        if (target instanceof LivingEntity living) {
            living.hurt(1.0F);
        }
    }

    public InteractionResult m_36157_(Entity target, InteractionHand hand) { // interactOn
        // Skips Forge's PlayerInteractEvent.EntityInteract and the held item's own interaction,
        // which Minecraft's player tries next.
        return target.m_6096_(this, hand);
    }

    // ---- experience ----

    public int m_36323_() { // getXpNeededForNextLevel
        return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }

    public void m_6756_(int points) { // giveExperiencePoints
        // No PlayerXpEvent.XpChange is posted first, unlike Forge's player, where cancelling it
        // stops the gain.
        f_36080_ += (float) points / m_36323_();
        f_36079_ = Math.max(0, f_36079_ + points);
        while (f_36080_ < 0) {
            float lost = f_36080_ * m_36323_();
            if (f_36078_ > 0) {
                m_6749_(-1);
                f_36080_ = 1 + lost / m_36323_();
            } else {
                m_6749_(-1);
                f_36080_ = 0;
            }
        }
        while (f_36080_ >= 1) {
            f_36080_ = (f_36080_ - 1) * m_36323_();
            m_6749_(1);
            f_36080_ /= m_36323_();
        }
    }

    public void m_6749_(int levels) { // giveExperienceLevels
        // Posts no PlayerXpEvent.LevelChange, unlike Forge's player.
        f_36078_ += levels;
        if (f_36078_ < 0) {
            f_36078_ = 0;
            f_36080_ = 0;
            f_36079_ = 0;
        }
    }

    // ---- messages and menus ----

    public void m_5661_(Component message, boolean onActionBar) { // displayClientMessage
        (onActionBar ? actionBar : chat).add(message);
    }

    public void m_213846_(Component message) { // sendSystemMessage
        chat.add(message);
    }

    public OptionalInt m_5893_(MenuProvider provider) { // openMenu
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (f_36096_ != f_36095_) {
            m_6915_();
        }
        menuCounter = menuCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(menuCounter, inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        // Set without posting PlayerContainerEvent.Open, which Forge's server player posts.
        f_36096_ = menu;
        return OptionalInt.of(menuCounter);
    }

    public void m_6915_() { // closeContainer
        // No PlayerContainerEvent.Close is posted, unlike Forge's server player.
        if (f_36096_ != null) {
            f_36096_.m_6877_(this);
        }
        f_36096_ = f_36095_;
    }

    // ---- sleeping ----

    public void m_6145_(boolean wakeImmediately, boolean updateLevel) { // stopSleepInBed
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, wakeImmediately, updateLevel));
        m_5796_();
        if (updateLevel && m_9236_() instanceof ServerLevel level) {
            level.m_8878_();
        }
        f_36110_ = wakeImmediately ? 0 : 100;
    }

    // ---- tick ----

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        if (f_36101_ > 0) {
            f_36101_--;
        }
        if (!m_9236_().f_46443_ && m_6144_() && m_20159_()) { // sneaking gets off the mount
            m_8127_();
        }
        m_6853_(!m_20159_() && !m_9236_().m_8055_(BlockPos.m_274561_(m_20185_(), m_20186_() - 0.25, m_20189_())).m_60795_());
        if (m_5803_()) {
            f_36110_ = Math.min(100, f_36110_ + 1);
            if (!m_9236_().f_46443_) {
                // No bed blocks exist here, so only an ALLOW keeps a sleeper off a bed asleep.
                SleepingLocationCheckEvent check = new SleepingLocationCheckEvent(this, m_21257_().get());
                MinecraftForge.EVENT_BUS.post(check);
                if (check.getResult() != Event.Result.ALLOW) {
                    m_6145_(true, true);
                } else if (m_9236_().m_46461_()) {
                    m_6145_(false, true);
                }
            }
        } else {
            f_36110_ = 0;
        }
        if (!m_9236_().f_46443_ && m_6084_()) {
            foodData.m_38710_(this);
            // Grows a full block up and down too, while Minecraft's player reaches only half a
            // block vertically for pickups.
            for (Entity entity : m_9236_().m_45976_(Entity.class, m_20191_().m_82400_(1.0))) {
                if (entity instanceof ItemEntity item) {
                    item.m_6123_(this);
                } else if (entity instanceof ExperienceOrb orb) {
                    orb.m_6123_(this);
                }
            }
        }
        if (!m_9236_().f_46443_ && f_36096_ != null && f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) { // the server decides
            m_6915_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
