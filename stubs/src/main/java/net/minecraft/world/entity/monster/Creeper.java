// Stand-in for Minecraft's Creeper (plain, not the game's code).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    /** Blows up as a mob explosion of power 3 (the level's explosion posts Detonate) and is gone. */
    public void m_32315_() { // explodeCreeper
        m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), 3.0F, Level.ExplosionInteraction.MOB);
        m_146870_();
    }
}
