/*
 * Works out which block positions a key-held mining shape covers and whether each one may be dug.
 * positions walks from the hit block away from the struck face, adding one cross-section per step,
 * and canDig screens each position before it becomes a target.
 */
package net.valreren.smoothsurvival.feature.veinmine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

/** Wall/tunnel footprints for key-held mining. */
public enum VeinShape {
    VEIN, TUNNEL_3X3, TUNNEL_1X2, WALL_3X3;

    public Component label() { return Component.m_237115_("vein_shape.smoothsurvival." + name().toLowerCase(Locale.ROOT)); }
    /**
     * floorMod wraps in both directions, e.g. VEIN (ordinal 0) cycled by -1 gives index 3,
     * WALL_3X3.
     */
    public VeinShape cycle(int direction) { var values = values(); return values[Math.floorMod(ordinal() + direction, values.length)]; }
    /**
     * Ids outside the range fall back to VEIN rather than failing.
     */
    public static VeinShape byId(int id) { var values = values(); return id >= 0 && id < values.length ? values[id] : VEIN; }

    public List<BlockPos> positions(BlockPos center, Direction hit, int playerFeetY, int depth) {
        // Forward is the opposite of the struck face, so layers advance into the blocks beyond the
        // hit one.
        var forward = hit.m_122424_();
        // A vertical forward has no horizontal clockwise turn, so fixed EAST and SOUTH axes span
        // the square instead.
        var right = forward.m_122434_().m_122478_() ? Direction.EAST : forward.m_122427_();
        var up = forward.m_122434_().m_122478_() ? Direction.SOUTH : Direction.UP;
        var result = new ArrayList<BlockPos>();
        switch (this) {
            case TUNNEL_3X3, WALL_3X3 -> {
                // WALL_3X3 ignores depth; a TUNNEL_3X3 of depth 4 yields 4 × 9 = 36 positions,
                // center included.
                int layers = this == WALL_3X3 ? 1 : depth;
                for (int step = 0; step < layers; step++) {
                    var base = center.m_5484_(forward, step);
                    result.add(base);
                    // Adds the eight neighbours of base; base itself was added just above.
                    for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) if (x != 0 || y != 0) result.add(base.m_5484_(right, x).m_5484_(up, y));
                }
            }
            case TUNNEL_1X2 -> {
                boolean vertical = forward.m_122434_().m_122478_();
                // The second block goes up when the target is at or below the player's feet,
                // otherwise down.
                var second = center.m_123342_() <= playerFeetY ? Direction.UP : Direction.DOWN;
                for (int step = 0; step < depth; step++) {
                    var base = center.m_5484_(forward, step);
                    result.add(base);
                    // Digging straight up or down gives a single-block column per step.
                    if (!vertical) result.add(base.m_121945_(second));
                }
            }
            default -> result.add(center);
        }
        return result;
    }

    public static boolean canDig(BlockGetter level, BlockPos pos, BlockState state, Player player, boolean requireTool) {
        if (state.m_60795_() || !state.m_60819_().m_76178_() || state.m_155947_() || state.m_204336_(VeinSearch.DENYLIST)) return false;
        // Negative hardness is refused. The tool check is skipped in creative, when not required,
        // or when the block drops without the right tool.
        return state.m_60800_(level, pos) >= 0 && (player.m_7500_() || !requireTool || !state.m_60834_() || player.m_36298_(state));
    }
}
