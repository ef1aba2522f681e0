// Stand-in for Minecraft's NbtIo (plain, not the game's code).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/** Binary NBT: a root compound with an empty name, optionally gzipped. */
public class NbtIo {
    public static CompoundTag readCompressed(InputStream in) throws IOException {
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
            return read(data);
        }
    }

    // null when the stream holds an end tag
    public static CompoundTag read(DataInput in) throws IOException {
        byte type = in.readByte();
        // An end tag gives null here, whereas Minecraft's NbtIo.read throws an IOException, since
        // its root must be a compound.
        if (type == 0) return null;
        in.readUTF();
        return (CompoundTag) payload(type, in);
    }

    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.write(out);
    }

    private static Tag payload(byte type, DataInput in) throws IOException {
        // Type 7, the byte array, is not handled and falls to the IOException, though Minecraft
        // reads it.
        switch (type) {
            case 1: return new NumericTag(type, in.readByte());
            case 2: return new NumericTag(type, in.readShort());
            case 3: return new NumericTag(type, in.readInt());
            case 4: return new NumericTag(type, in.readLong());
            case 5: return new NumericTag(type, in.readFloat());
            case 6: return new NumericTag(type, in.readDouble());
            case 8: return new StringTag(in.readUTF());
            case 9: {
                byte elem = in.readByte();
                ListTag list = new ListTag();
                for (int i = in.readInt(); i > 0; i--) list.add(payload(elem, in));
                return list;
            }
            case 10: {
                CompoundTag tag = new CompoundTag();
                for (byte t; (t = in.readByte()) != 0; ) tag.m_128365_(in.readUTF(), payload(t, in));
                return tag;
            }
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new IntArrayTag(a);
            }
            case 12: {
                long[] a = new long[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readLong();
                return new LongArrayTag(a);
            }
            default: throw new IOException("Unsupported NBT tag type " + type);
        }
    }
}
