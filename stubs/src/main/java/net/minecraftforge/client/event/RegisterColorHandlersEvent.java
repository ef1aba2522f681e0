// Stand-in for Forge's RegisterColorHandlersEvent (plain, not the game's code).
package net.minecraftforge.client.event;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.block.BlockColors;

public class RegisterColorHandlersEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Block extends RegisterColorHandlersEvent {
        private final BlockColors colors;

        public Block() {
            this(net.minecraft.client.Minecraft.m_91087_().m_91298_());
        }

        public Block(BlockColors colors) {
            this.colors = colors;
        }

        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) {
            colors.m_92589_(color, blocks);
        }
    }
}
