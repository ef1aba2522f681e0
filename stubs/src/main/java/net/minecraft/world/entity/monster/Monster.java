// Stand-in for Minecraft's Monster (plain, not the game's code).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Monster extends net.minecraft.world.entity.PathfinderMob {
    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public boolean m_6935_(Player player) { // isPreventingPlayerRest
        return true;
    }
}
