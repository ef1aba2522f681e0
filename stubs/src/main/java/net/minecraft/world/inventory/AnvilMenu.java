// Stand-in for Minecraft's AnvilMenu (plain, not the game's code).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;

// slots 0 and 1 the inputs, 2 the result, then the player's inventory. Two of the same damageable
// item repair the left one by what the right one has left; the result's prior-work cost is
// double the higher input's plus one. Taking the result posts AnvilRepairEvent and uses the inputs.
public class AnvilMenu extends AbstractContainerMenu {
    private final SimpleContainer inputs = new SimpleContainer(2);
    private final ResultContainer result = new ResultContainer();

    public AnvilMenu(int id, Inventory inventory) {
        super(null, id);
        inputs.m_19164_(this::m_6199_);
        m_38897_(new Slot(inputs, 0, 27, 47));
        m_38897_(new Slot(inputs, 1, 76, 47));
        m_38897_(new Slot(result, 0, 134, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                ForgeHooks.onAnvilRepair(player, stack, inputs.m_8020_(0), inputs.m_8020_(1));
                inputs.m_6211_();
            }
        });
        addPlayerSlots(inventory, 8, 84);
    }

    @Override
    public void m_6199_(Container container) {
        ItemStack left = inputs.m_8020_(0), right = inputs.m_8020_(1), out = ItemStack.f_41583_;
        if (left.m_41763_() && right.m_150930_(left.m_41720_())) {
            out = left.m_41777_();
            out.m_41721_(Math.max(0, left.m_41773_() - right.m_41776_() + right.m_41773_()));
            out.m_41742_(Math.max(left.m_41610_(), right.m_41610_()) * 2 + 1);
        }
        result.m_6836_(0, out);
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        m_150411_(player, inputs);
    }
}
