package net.valreren.smoothsurvival.feature.elevator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A full block that {@link Elevators} moves players between. Only elevators of the same
 * {@link #COLOR} form one shaft; using one with a dye recolours it.
 */
public class ElevatorBlock extends Block {
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.m_61587_("color", DyeColor.class);

    public ElevatorBlock(BlockBehaviour.Properties props) {
        super(props);
        m_49959_(f_49792_.m_61090_().m_61124_(COLOR, DyeColor.WHITE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(COLOR);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        // Anything but a dye of a new colour passes, so placing blocks against it still works.
        if (!(stack.m_41720_() instanceof DyeItem dye) || state.m_61143_(COLOR) == dye.m_41089_()) {
            return InteractionResult.PASS;
        }
        if (!level.f_46443_) {
            // Flag 3 updates neighbours and sends the new colour to clients.
            level.m_7731_(pos, state.m_61124_(COLOR, dye.m_41089_()), 3);
            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
