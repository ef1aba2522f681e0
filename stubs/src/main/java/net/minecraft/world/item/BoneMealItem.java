// Stand-in for Minecraft's BoneMealItem (plain, not the game's code).
package net.minecraft.world.item;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

// grows a crop that is not yet ripe by two to five stages
public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        // Only crops are handled; the game's bone meal also works on other growable blocks such as
        // saplings and grass.
        if (!(state.m_60734_() instanceof CropBlock crop) || crop.m_52307_(state)) return InteractionResult.PASS;
        if (!level.f_46443_) {
            BlockState grown = state;
            for (int i = 2 + ThreadLocalRandom.current().nextInt(4); i > 0 && !crop.m_52307_(grown); i--) {
                grown = crop.m_52289_(grown.m_61143_(CropBlock.f_52244_) + 1);
            }
            level.m_7731_(pos, grown, 2);
            level.m_46796_(1505, pos, 0);
            Player player = context.m_43723_();
            if (player == null || !player.m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
