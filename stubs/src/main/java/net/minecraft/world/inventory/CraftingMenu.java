// Stand-in for Minecraft's CraftingMenu (plain, not the game's code).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

// slot 0 the result, 1..9 the 3x3 grid, 10..36 the main grid, 37..45 the hotbar
public class CraftingMenu extends AbstractContainerMenu {
    private final TransientCraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer resultSlots = new ResultContainer();
    private final ContainerLevelAccess access;

    public CraftingMenu(int id, Inventory inventory) {
        this(id, inventory, ContainerLevelAccess.f_39287_);
    }

    public CraftingMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.f_39968_, id);
        this.access = access;
        m_38897_(new ResultSlot(craftSlots, resultSlots, 0, 124, 35));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                m_38897_(new Slot(craftSlots, col + row * 3, 30 + col * 18, 17 + row * 18));
            }
        }
        addPlayerSlots(inventory, 8, 84);
    }

    // the result of the grid's matching crafting recipe, or nothing
    static void updateResult(Level level, CraftingContainer grid, ResultContainer result) {
        if (level.f_46443_) return;
        result.m_6836_(0, level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level)
                .map(recipe -> recipe.m_5874_(grid, level.m_9598_())).orElse(ItemStack.f_41583_));
    }

    @Override
    public void m_6199_(Container container) {
        access.m_39292_((level, pos) -> updateResult(level, craftSlots, resultSlots));
    }

    @Override
    public boolean m_6875_(Player player) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(Blocks.f_50091_)
                && player.m_20238_(Vec3.m_82512_(pos)) <= 64.0, true);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        // From the main grid or hotbar this stub tries only the crafting grid; when that fails,
        // Minecraft falls back to moving main-grid stacks to the hotbar and hotbar stacks to the
        // main grid.
        boolean moved = index < 10 ? m_38903_(stack, 10, 46, index == 0) : m_38903_(stack, 1, 10, false);
        if (!moved) return ItemStack.f_41583_;
        if (index == 0) {
            slot.m_142406_(player, original);
        } else {
            slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        }
        return original;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        access.m_39292_((level, pos) -> m_150411_(player, craftSlots));
    }
}
