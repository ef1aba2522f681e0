// Stand-in for Minecraft's Villager (plain, not the game's code).
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private static final Object[][] FARMER = {
            {Items.f_42405_, 20, Items.f_42616_, 1}, {Items.f_42616_, 1, Items.f_42406_, 6},
            {Items.f_42499_, 12, Items.f_42616_, 1}, {Items.f_42329_, 32, Items.f_42616_, 1}};
    private static final Object[][] LIBRARIAN = {
            {Items.f_42398_, 32, Items.f_42616_, 1}, {Items.f_42616_, 1, Items.f_42000_, 8},
            {Items.f_42647_, 24, Items.f_42616_, 1}, {Items.f_42616_, 5, Items.f_42416_, 1}};

    private VillagerData data = new VillagerData(VillagerProfession.f_35585_, 1);
    private int xp;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() { // getVillagerData
        return data;
    }

    public void m_34375_(VillagerData data) { // setVillagerData
        if (data.m_35571_() != this.data.m_35571_()) {
            f_35261_ = null;
        }
        this.data = data;
    }

    @Override
    public int m_7809_() {
        return xp;
    }

    public void m_35546_(int xp) { // setVillagerXp
        this.xp = xp;
    }

    @Override
    public boolean m_7826_() {
        return true;
    }

    @Override
    public boolean m_7862_() {
        return true;
    }

    @Override
    protected void m_7604_() {
        // Draws from one fixed table and ignores the villager level, while Minecraft picks from a
        // separate list for each profession level.
        VillagerProfession profession = data.m_35571_();
        if (profession == VillagerProfession.f_35590_) {
            addRandomTrades(FARMER, 2);
        } else if (profession == VillagerProfession.f_35594_) {
            addRandomTrades(LIBRARIAN, 2);
        }
    }
}
