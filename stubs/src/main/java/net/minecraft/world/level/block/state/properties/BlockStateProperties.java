// Stand-in for Minecraft's BlockStateProperties (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/**
 * Only a handful of the game's many block state properties exist in this stub.
 */
public class BlockStateProperties {
    public static final BooleanProperty f_61446_ = BooleanProperty.m_61465_("open");
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156003_("facing",
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);
    public static final EnumProperty<Half> f_61402_ = EnumProperty.m_61587_("half", Half.class);
    public static final IntegerProperty f_61409_ = IntegerProperty.m_61631_("age", 0, 7);
    public static final IntegerProperty f_61405_ = IntegerProperty.m_61631_("age", 0, 3);
    public static final IntegerProperty f_61410_ = IntegerProperty.m_61631_("age", 0, 15);
}
