// Stand-in for Minecraft's BaseContainerBlockEntity (plain, not the game's code).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.LockCode;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;

/** A block entity holding a list of stacks, opened as a menu unless its lock refuses the held item. */
public abstract class BaseContainerBlockEntity extends BlockEntity implements net.minecraft.world.Container, net.minecraft.world.MenuProvider {
    public LockCode f_58621_ = LockCode.f_19102_;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // getItems
    protected abstract NonNullList<ItemStack> m_7086_();

    // getDefaultName
    protected abstract Component m_6820_();

    // createMenu(id, inventory)
    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

    @Override
    public Component m_5446_() {
        // Always the default name; the game shows a custom name when set and saves it.
        return m_6820_();
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // A refused player just gets null; the game also shows a locked message and plays a sound.
        return f_58621_.m_19107_(player.m_21205_()) ? m_6555_(id, inventory) : null;
    }

    @Override
    public int m_6643_() {
        return m_7086_().size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return m_7086_().get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        m_7086_().set(slot, stack);
        m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        f_58621_ = LockCode.m_19111_(tag);
        m_7086_().clear();
        ContainerHelper.m_18980_(tag, m_7086_());
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        f_58621_.m_19109_(tag);
        ContainerHelper.m_18973_(tag, m_7086_());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> new InvWrapper(this)).cast() : super.getCapability(cap, side);
    }
}
