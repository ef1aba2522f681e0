// Stand-in for Minecraft's VillagerData (plain, not the game's code).
package net.minecraft.world.entity.npc;

public class VillagerData {
    /**
     * Stores no villager type, unlike Minecraft's, which keeps one too.
     */
    private final VillagerProfession profession;
    private final int level;

    public VillagerData(VillagerProfession profession, int level) {
        this.profession = profession;
        this.level = level;
    }

    public VillagerProfession m_35571_() { // getProfession
        return profession;
    }

    public int m_35576_() { // getLevel
        return level;
    }

    public VillagerData m_35565_(VillagerProfession profession) { // setProfession
        return new VillagerData(profession, level);
    }

    public VillagerData m_35561_(int level) { // setLevel
        return new VillagerData(profession, level);
    }
}
