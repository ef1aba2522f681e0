// Stand-in for Minecraft's BlockItem (plain, not the game's code).
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    // getBlock
    public Block m_40614_() {
        return block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    // place: the block's placement state is set with flag 11, then told who placed it
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState before = level.m_8055_(pos);
        BlockState state = block.m_5573_(context);
        // Only survival is checked here; the game's BlockItem also refuses a state whose shape an
        // entity is standing in.
        if (state == null || !state.m_60710_(level, pos) || !m_7429_(context, state)) return InteractionResult.FAIL;
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(block)) {
            CompoundTag data = m_186336_(stack);
            BlockEntity blockEntity = level.m_7702_(pos);
            if (data != null && blockEntity != null) blockEntity.m_142466_(data);
            block.m_6402_(level, pos, placed, player, stack);
        }
        // a cancelled EntityPlaceEvent puts the old block back
        if (player != null && MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, placed, player))) {
            level.m_7731_(pos, before, 3);
            return InteractionResult.FAIL;
        }
        // No place sound is played and no game event is sent, unlike the game's BlockItem.
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // placeBlock
    protected boolean m_7429_(BlockPlaceContext context, BlockState state) {
        return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
    }

    // getBlockEntityData: the BlockEntityTag a placed block entity loads
    @Nullable
    public static CompoundTag m_186336_(ItemStack stack) {
        return stack.m_41737_("BlockEntityTag");
    }

    @Override
    protected String descriptionKind() {
        return "block";
    }

    @Override
    public boolean m_142095_() {
        return !(block instanceof ShulkerBoxBlock);
    }
}
