// Stand-in for Minecraft's CompoundTag (plain, not the game's code).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    // put(key, tag)
    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    // get(key)
    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    private void num(String key, int type, Number value) {
        tags.put(key, new NumericTag((byte) type, value));
    }

    private Number num(String key) {
        return tags.get(key) instanceof NumericTag n ? n.value() : 0;
    }

    public void m_128405_(String key, int v) { // putInt
        num(key, 3, v);
    }

    public void m_128356_(String key, long v) { // putLong
        num(key, 4, v);
    }

    public void m_128347_(String key, double v) { // putDouble
        num(key, 6, v);
    }

    public void m_128379_(String key, boolean v) { // putBoolean
        num(key, 1, (byte) (v ? 1 : 0));
    }

    public void m_128359_(String key, String v) { // putString
        tags.put(key, new StringTag(v));
    }

    public void m_128362_(String key, UUID v) { // putUUID
        tags.put(key, NbtUtils.m_129226_(v));
    }

    public int m_128451_(String key) { // getInt
        // A double stored with m_128347_ is read through Number.intValue, which cuts toward zero
        // (-1.5 gives -1), where the game's DoubleTag floors it (-2); m_128454_ differs the same
        // way.
        return num(key).intValue();
    }

    public long m_128454_(String key) { // getLong
        return num(key).longValue();
    }

    public String m_128461_(String key) { // getString
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    public long[] m_128467_(String key) { // getLongArray
        return tags.get(key) instanceof LongArrayTag t ? t.m_128851_() : new long[0];
    }

    public UUID m_128342_(String key) { // getUUID
        return NbtUtils.m_129233_(tags.get(key));
    }

    public boolean m_128403_(String key) { // hasUUID
        return tags.get(key) instanceof IntArrayTag t && t.m_128648_().length == 4;
    }

    // getCompound: a new empty one (not stored) when absent
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    // getList(key, elementType): a new empty one when absent or of another element type
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag();
    }

    // contains(key)
    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    // contains(key, type); 99 = any number
    public boolean m_128425_(String key, int type) {
        byte t = m_128435_(key);
        return t == type || type == 99 && t >= 1 && t <= 6;
    }

    // getTagType(key), 0 when absent
    public byte m_128435_(String key) {
        Tag tag = tags.get(key);
        return tag == null ? 0 : tag.m_7060_();
    }

    public boolean m_128456_() { // isEmpty
        return tags.isEmpty();
    }

    // merge(other): other's entries win, compounds merged deeply
    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(k, v.m_6426_());
        });
        return this;
    }

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().m_7060_());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
