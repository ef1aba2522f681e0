// Stand-in for Minecraft's RandomizableContainerBlockEntity (plain, not the game's code).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/** A container that may still hold an unrolled loot table (the stand-in never rolls it). */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    protected ResourceLocation f_59605_;
    protected long f_59606_;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        f_59605_ = tag.m_128425_("LootTable", 8) ? new ResourceLocation(tag.m_128461_("LootTable")) : null;
        f_59606_ = tag.m_128454_("LootTableSeed");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (f_59605_ != null) {
            tag.m_128359_("LootTable", f_59605_.toString());
            tag.m_128356_("LootTableSeed", f_59606_);
        }
    }
}
