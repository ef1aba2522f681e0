// Stand-in for Minecraft's NumericTag (plain, not the game's code).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/** A byte, short, int, long, float or double tag (type 1..6). */
public record NumericTag(byte type, Number value) implements Tag {
    @Override
    public byte m_7060_() {
        return type;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        switch (type) {
            case 1 -> out.writeByte(value.byteValue());
            case 2 -> out.writeShort(value.shortValue());
            case 3 -> out.writeInt(value.intValue());
            case 4 -> out.writeLong(value.longValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }
}
