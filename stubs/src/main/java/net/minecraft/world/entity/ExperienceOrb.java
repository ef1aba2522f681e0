// Stand-in for Minecraft's ExperienceOrb (plain, not the game's code).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public class ExperienceOrb extends Entity {
    private static final int[] SIZES = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};

    private int f_20770_; // value
    private int f_147072_ = 1; // count: copies of value this orb stands for
    private int age;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.f_20570_, level);
        m_6034_(x, y, z);
        f_20770_ = value;
    }

    /** Spawns xp as orbs of the usual sizes at pos. */
    public static void m_147082_(ServerLevel level, Vec3 pos, int xp) { // award
        while (xp > 0) {
            int value = 1;
            for (int size : SIZES) {
                if (xp >= size) {
                    value = size;
                    break;
                }
            }
            xp -= value;
            level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, value));
        }
    }

    public int m_20801_() { // getValue
        return f_20770_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (++age >= 6000) {
            m_146870_();
        }
    }

    /** A player touches the orb: PickupXp is posted; unless cancelled, mending repairs first and the rest is given. */
    public void m_6123_(Player player) { // playerTouch
        if (m_213877_() || player.f_36101_ != 0 || MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player, this))) {
            return;
        }
        player.f_36101_ = 2;
        player.m_7938_(this, 1);
        int left = m_147092_(player, f_20770_);
        if (left > 0) {
            player.m_6756_(left);
        }
        if (--f_147072_ <= 0) {
            m_146870_();
        }
    }

    /** Mending: repairs a damaged mending item worn or held (2 durability per point); returns the points left. */
    private int m_147092_(Player player, int xp) { // repairPlayerItems
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.m_6844_(slot);
            if (stack.m_41773_() > 0 && EnchantmentHelper.m_44843_(Enchantments.f_44962_, stack) > 0) {
                int repair = Math.min(xp * 2, stack.m_41773_());
                stack.m_41721_(stack.m_41773_() - repair);
                int left = xp - repair / 2;
                return left > 0 ? m_147092_(player, left) : 0;
            }
        }
        return xp;
    }
}
