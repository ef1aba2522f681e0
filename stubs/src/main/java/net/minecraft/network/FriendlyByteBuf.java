// Stand-in for Minecraft's FriendlyByteBuf (plain, not the game's code).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A netty ByteBuf with Minecraft's encodings (var ints, UTF-8 strings, NBT, ...). */
public class FriendlyByteBuf {
    /**
     * Wraps a ByteBuf instead of extending it as Minecraft's class does, so only the methods below
     * are offered.
     */
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    public FriendlyByteBuf writeBoolean(boolean v) {
        source.writeBoolean(v);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public FriendlyByteBuf writeByte(int v) {
        source.writeByte(v);
        return this;
    }

    public byte readByte() {
        return source.readByte();
    }

    public FriendlyByteBuf writeShort(int v) {
        source.writeShort(v);
        return this;
    }

    public short readShort() {
        return source.readShort();
    }

    public FriendlyByteBuf writeInt(int v) {
        source.writeInt(v);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeLong(long v) {
        source.writeLong(v);
        return this;
    }

    public long readLong() {
        return source.readLong();
    }

    public FriendlyByteBuf writeFloat(float v) {
        source.writeFloat(v);
        return this;
    }

    public float readFloat() {
        return source.readFloat();
    }

    public FriendlyByteBuf writeDouble(double v) {
        source.writeDouble(v);
        return this;
    }

    public double readDouble() {
        return source.readDouble();
    }

    // writeVarInt: 7 bits a byte, high bit = more
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            source.writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        source.writeByte(v);
        return this;
    }

    // readVarInt
    public int m_130242_() {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) throw new IllegalStateException("VarInt too big");
            byte b = source.readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }

    // writeUtf(text, maxLength)
    public FriendlyByteBuf m_130072_(String text, int max) {
        if (text.length() > max) throw new IllegalArgumentException("String too big (" + text.length() + " > " + max + ")");
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    // writeUtf
    public FriendlyByteBuf m_130070_(String text) {
        return m_130072_(text, 32767);
    }

    // readUtf(maxLength)
    public String m_130136_(int max) {
        int len = m_130242_();
        // These limits throw IllegalStateException here, where Minecraft raises DecoderException.
        if (len > max * 3) throw new IllegalStateException("String too long: " + len + " bytes");
        String s = source.readCharSequence(len, StandardCharsets.UTF_8).toString();
        if (s.length() > max) throw new IllegalStateException("String too long: " + s.length() + " > " + max);
        return s;
    }

    // readUtf
    public String m_130277_() {
        return m_130136_(32767);
    }

    public FriendlyByteBuf m_130077_(UUID id) { // writeUUID
        source.writeLong(id.getMostSignificantBits());
        source.writeLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() { // readUUID
        return new UUID(source.readLong(), source.readLong());
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) { // writeResourceLocation
        return m_130070_(id.toString());
    }

    public ResourceLocation m_130281_() { // readResourceLocation
        return new ResourceLocation(m_130136_(32767));
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) { // writeBlockPos
        source.writeLong(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() { // readBlockPos
        return BlockPos.m_122022_(source.readLong());
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) { // writeEnum
        return m_130130_(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { // readEnum
        return type.getEnumConstants()[m_130242_()];
    }

    // writeNbt: a null tag is written as an end tag
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        try {
            if (tag == null) source.writeByte(0);
            else NbtIo.write(tag, new ByteBufOutputStream(source));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    // readNbt
    public CompoundTag m_130260_() {
        try {
            // No size limit applies to the tag, whereas Minecraft's readNbt caps it at 2097152
            // through an NbtAccounter.
            return NbtIo.read(new ByteBufInputStream(source));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // writeItem: present flag, then the stack's save tag (item id, count, tag)
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        // The whole save tag follows the flag, while Minecraft writes the item's registry id as a
        // var int, the count as a byte, then only the stack's own tag.
        return stack.m_41619_() ? this : m_130079_(stack.m_41739_(new CompoundTag()));
    }

    // readItem
    public ItemStack m_130267_() {
        return readBoolean() ? ItemStack.m_41712_(m_130260_()) : ItemStack.f_41583_;
    }

    // writeCollection: size, then each element
    public <T> void m_236828_(Collection<T> items, BiConsumer<FriendlyByteBuf, T> writer) {
        m_130130_(items.size());
        for (T t : items) writer.accept(this, t);
    }

    // readCollection
    public <T, C extends Collection<T>> C m_236838_(IntFunction<C> factory, Function<FriendlyByteBuf, T> reader) {
        int n = m_130242_();
        C out = factory.apply(n);
        for (int i = 0; i < n; i++) out.add(reader.apply(this));
        return out;
    }

    // readList
    public <T> List<T> m_236845_(Function<FriendlyByteBuf, T> reader) {
        return m_236838_(ArrayList::new, reader);
    }
}
