// Stand-in for Minecraft's SavedData (plain, not the game's code).
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    // save
    public abstract CompoundTag m_7176_(CompoundTag tag);

    // setDirty (nothing is written to disk)
    public void m_77762_() {
        dirty = true;
    }
}
