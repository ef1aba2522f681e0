// Stand-in for Minecraft's Tag (plain, not the game's code).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    // type id: 1 byte .. 6 double, 8 string, 9 list, 10 compound, 11 int array, 12 long array
    byte m_7060_();

    // copy
    Tag m_6426_();

    // the payload in binary NBT
    void write(DataOutput out) throws IOException;
}
