// Stand-in for Minecraft's ItemStack (plain, not the game's code).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    // EMPTY
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;
    @Nullable
    private Entity entityRepresentation;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    // isEmpty
    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    // getItem
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    // is(item)
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    // is(tag)
    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && TagKey.contains(tagKey, item.key());
    }

    // getCount
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    // setCount
    public void m_41764_(int count) {
        this.count = count;
    }

    // grow
    public void m_41769_(int amount) {
        count += amount;
    }

    // shrink
    public void m_41774_(int amount) {
        count -= amount;
    }

    // split: takes up to amount off this stack
    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack part = m_255036_(taken);
        m_41774_(taken);
        return part;
    }

    // copy
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    // copyWithCount
    public ItemStack m_255036_(int count) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    // getMaxStackSize
    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    // isStackable
    public boolean m_41753_() {
        return m_41741_() > 1 && !m_41768_();
    }

    // --- NBT ---

    // getTag
    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    // getOrCreateTag
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    // getTagElement
    @Nullable
    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128441_(key) ? tag.m_128469_(key) : null;
    }

    // save: id, Count and the tag
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(m_41720_().key()));
        // Count is written as an int here; the game's ItemStack stores it as a byte.
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    // of: the stack saved in the tag, empty when the id is unknown
    public static ItemStack m_41712_(CompoundTag in) {
        ResourceLocation id = ResourceLocation.m_135820_(in.m_128461_("id"));
        Item item = id == null || Items.f_41852_ == null ? null : BuiltInRegistries.f_257033_.m_7745_(id);
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").m_6426_();
        return stack;
    }

    // --- comparing ---

    // isSameItem
    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_());
    }

    // isSameItemSameTags
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        return a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag);
    }

    // matches: same item, tags and count
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return a == b || a.m_41619_() && b.m_41619_() || a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    // --- damage ---

    // isDamageableItem
    public boolean m_41763_() {
        // The Unbreakable tag is ignored here; in the game it makes the stack not damageable.
        return !m_41619_() && m_41720_().m_41462_() > 0;
    }

    // isDamaged
    public boolean m_41768_() {
        return m_41763_() && m_41773_() > 0;
    }

    // getDamageValue
    public int m_41773_() {
        return tag == null ? 0 : Math.max(0, tag.m_128451_("Damage"));
    }

    // setDamageValue
    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    // getMaxDamage
    public int m_41776_() {
        return m_41720_().m_41462_();
    }

    // getBaseRepairCost
    public int m_41610_() {
        return tag != null ? tag.m_128451_("RepairCost") : 0;
    }

    // setRepairCost
    public void m_41742_(int cost) {
        m_41784_().m_128405_("RepairCost", cost);
    }

    // --- enchantments ---

    // getEnchantmentTags
    public ListTag m_41785_() {
        return tag != null ? tag.m_128437_("Enchantments", 10) : new ListTag();
    }

    // enchant
    public void m_41663_(Enchantment enchantment, int level) {
        ListTag list = m_41785_();
        list.add(EnchantmentHelper.m_182443_(enchantment.id(), level));
        m_41784_().m_128365_("Enchantments", list);
    }

    // isEnchanted
    public boolean m_41793_() {
        return !m_41785_().isEmpty();
    }

    // getRarity
    public Rarity m_41791_() {
        return m_41720_().m_41460_(this);
    }

    // --- names and tooltips ---

    // getHoverName: the custom name, else the item's name
    public MutableComponent m_41786_() {
        CompoundTag display = m_41737_("display");
        // The stored name is shown as plain text; the game parses it as a JSON text component.
        if (display != null && display.m_128441_("Name")) return Component.m_237113_(display.m_128461_("Name"));
        return m_41720_().m_7626_(this);
    }

    // hasCustomHoverName
    public boolean m_41788_() {
        CompoundTag display = m_41737_("display");
        return display != null && display.m_128441_("Name");
    }

    // getTooltipLines: name, the item's lines, enchantments, advanced extras; then ItemTooltipEvent
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        // A custom name is not set in italics, and lore, attribute modifiers and HideFlags are
        // skipped, all of which the game's tooltip handles.
        lines.add(m_41786_().m_130940_(m_41791_().f_43022_));
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.m_44831_(this).entrySet()) {
            lines.add(entry.getKey().m_44700_(entry.getValue()));
        }
        if (flag.m_7050_()) {
            if (m_41768_()) {
                lines.add(Component.m_237110_("item.durability", m_41776_() - m_41773_(), m_41776_()));
            }
            lines.add(Component.m_237113_(String.valueOf(m_41720_().key())).m_130940_(ChatFormatting.DARK_GRAY));
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    // getTooltipImage
    public java.util.Optional<TooltipComponent> m_150921_() {
        return m_41720_().m_142422_(this);
    }

    // getEntityRepresentation: the item frame or item entity showing this stack
    @Nullable
    public Entity m_41609_() {
        // Always null in this stub, since nothing sets it; the game's stack records the frame or
        // item entity showing it.
        return entityRepresentation;
    }

    // --- use ---

    // useOn
    public InteractionResult m_41661_(UseOnContext context) {
        // Only forwards to the item; the game's useOn also enforces adventure-mode placement rules
        // and awards the item-used statistic.
        return m_41720_().m_6225_(context);
    }

    // use
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    // finishUsingItem
    public ItemStack m_41671_(Level level, LivingEntity entity) {
        return m_41720_().m_5922_(this, level, entity);
    }

    // getUseDuration
    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return m_41720_().getFoodProperties(this, entity);
    }

    public boolean canPerformAction(ToolAction action) {
        return !m_41619_() && m_41720_().canPerformAction(this, action);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
