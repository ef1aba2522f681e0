// Stand-in for Minecraft's ItemFrame (plain, not the game's code).
package net.minecraft.world.entity.decoration;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ItemFrame extends net.minecraft.world.entity.Entity {
    private Direction direction = Direction.SOUTH;
    private int rotation;

    public ItemFrame(EntityType<? extends ItemFrame> type, Level level) {
        super(type, level);
    }

    @Override
    public Direction m_6350_() { // the side the frame faces
        return direction;
    }

    public int m_31823_() { // getRotation (eighth turns)
        return rotation;
    }
}
