/*
 * Stores and reads an explorer compass target in a stack's NBT, as one compound holding the
 * dimension id text, a packed block position and a label. set replaces any earlier target. get
 * returns null when no target is stored or its dimension text cannot be parsed, and
 * ExplorerCompassItem treats that null as having no target.
 */
package net.valreren.smoothsurvival.feature.compass;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * The target of an explorer compass, stored in the stack's NBT.
 */
public record CompassTarget(GlobalPos pos, String label) {
    private static final String KEY = "SmoothCompassTarget";

    @Nullable
    public static CompassTarget get(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(KEY)) {
            return null;
        }
        CompoundTag target = tag.m_128469_(KEY);
        // The null check below means text that cannot be parsed into an id yields no target rather
        // than an error.
        ResourceLocation dimension = ResourceLocation.m_135820_(target.m_128461_("Dimension"));
        if (dimension == null) {
            return null;
        }
        return new CompassTarget(
                GlobalPos.m_122643_(ResourceKey.m_135785_(Registries.f_256858_, dimension),
                        BlockPos.m_122022_(target.m_128454_("Pos"))),
                target.m_128461_("Label"));
    }

    public static void set(ItemStack stack, CompassTarget target) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Dimension", target.pos().m_122640_().m_135782_().toString());
        // The position is packed into one long here and unpacked by the matching call in get, so
        // the two calls must stay paired.
        tag.m_128356_("Pos", target.pos().m_122646_().m_121878_());
        tag.m_128359_("Label", target.label());
        stack.m_41784_().m_128365_(KEY, tag);
    }
}
