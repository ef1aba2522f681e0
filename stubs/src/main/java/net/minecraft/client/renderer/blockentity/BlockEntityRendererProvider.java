// Stand-in for Minecraft's BlockEntityRendererProvider (plain, not the game's code).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context context); // create

    class Context {
        public Font m_173586_() { // getFont
            return Minecraft.m_91087_().f_91062_;
        }
    }
}
