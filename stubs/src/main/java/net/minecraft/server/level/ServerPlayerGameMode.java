// Stand-in for Minecraft's ServerPlayerGameMode (plain, not the game's code).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

/** What a player does to the world: breaking blocks and using items on blocks. */
public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_; // player
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.f_9245_ = player;
    }

    public GameType m_9290_() { // getGameModeForPlayer
        return gameType;
    }

    public boolean m_143473_(GameType type) { // changeGameModeForPlayer
        if (type == gameType) {
            return false;
        }
        gameType = type;
        return true;
    }

    /**
     * Breaks the block as the player: BreakEvent (cancelled = nothing happens), the tool wears (a broken tool
     * posts PlayerDestroyItemEvent), the block goes and drops its items when the tool is right for it.
     */
    public boolean m_9280_(BlockPos pos) { // destroyBlock
        ServerPlayer player = f_9245_;
        ServerLevel level = player.m_284548_();
        BlockState state = level.m_8055_(pos);
        int exp = ForgeHooks.onBlockBreakEvent(level, gameType, player, pos);
        if (exp == -1) {
            return false;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        state.m_60734_().m_5707_(level, pos, state, player);
        if (player.m_7500_()) {
            return level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
        ItemStack tool = player.m_21205_();
        ItemStack used = tool.m_41777_();
        boolean harvest = player.m_36298_(state);
        // Any damageable item loses one point here, with no chance from Unbreaking. In the game
        // the item's own mineBlock decides, so swords lose two and items without a mining rule
        // lose none.
        if (tool.m_41763_() && state.m_60800_(level, pos) != 0) {
            tool.m_41721_(tool.m_41773_() + 1);
            if (tool.m_41773_() >= tool.m_41776_()) {
                tool.m_41774_(1);
                MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(player, used, InteractionHand.MAIN_HAND));
            }
        }
        boolean removed = level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        if (removed && harvest) {
            // No block-mined statistic or food exhaustion is recorded here, unlike the game's
            // playerDestroy.
            for (ItemStack drop : Block.m_49874_(state, level, pos, blockEntity, player, used)) {
                Block.m_49840_(level, pos, drop);
            }
            if (exp > 0) {
                ExperienceOrb.m_147082_(level, Vec3.m_82512_(pos), exp);
            }
        }
        return removed;
    }

    /** Right-click on a block: RightClickBlock, then the block's use, then the item's useOn. */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) { // useItemOn
        BlockPos pos = hit.m_82425_();
        PlayerInteractEvent.RightClickBlock event = ForgeHooks.onRightClickBlock(player, hand, pos, hit);
        if (event.isCanceled()) {
            return event.getCancellationResult();
        }
        // Spectators get PASS at once here, while the game lets them open a block's menu when the
        // block has one.
        if (gameType == GameType.SPECTATOR) {
            return InteractionResult.PASS;
        }
        boolean bypass = player.m_36341_() && !(player.m_21205_().m_41619_() && player.m_21206_().m_41619_());
        if (event.getUseBlock() == Event.Result.ALLOW || (event.getUseBlock() != Event.Result.DENY && !bypass)) {
            InteractionResult result = level.m_8055_(pos).m_60664_(level, player, hand, hit);
            if (result.m_19077_()) {
                return result;
            }
        }
        if (event.getUseItem() == Event.Result.ALLOW || (!stack.m_41619_() && event.getUseItem() != Event.Result.DENY)) {
            return stack.m_41661_(new UseOnContext(player, hand, hit));
        }
        return InteractionResult.PASS;
    }

    /** Right-click with an item in the air: RightClickItem, then the item's use. */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) { // useItem
        if (gameType == GameType.SPECTATOR) {
            return InteractionResult.PASS;
        }
        // No item cooldown check is made before the item is used, unlike the game, which returns
        // PASS while the item is cooling down.
        InteractionResult cancel = ForgeHooks.onItemRightClick(player, hand);
        if (cancel != null) {
            return cancel;
        }
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, player, hand);
        if (result.m_19095_() != stack) {
            player.m_21008_(hand, result.m_19095_());
        }
        return result.m_19089_();
    }
}
