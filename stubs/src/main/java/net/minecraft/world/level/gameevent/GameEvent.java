// Stand-in for Minecraft's GameEvent (plain, not the game's code).
package net.minecraft.world.level.gameevent;

import net.minecraft.world.level.block.state.BlockState;

public record GameEvent(String name) {
    public static final GameEvent f_157792_ = new GameEvent("block_change");
    public static final GameEvent f_157797_ = new GameEvent("block_place");

    public record Context() {

        public static Context m_223722_(BlockState state) {
            // Drops the state, which the game's context keeps.
            return new Context();
        }
    }
}
