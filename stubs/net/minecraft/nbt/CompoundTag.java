// Stand-in for Minecraft's CompoundTag: named boolean, string, double and nested tag values, written to bytes and read back.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private static final int BOOLEAN = 1, DOUBLE = 6, STRING = 8, COMPOUND = 10;

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void put(String key, CompoundTag value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Double d ? d : 0.0D;
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void write(DataOutput out) throws IOException {
        // A leading entry count replaces the end byte that Minecraft writes after the last entry,
        // so bytes written here do not match real NBT.
        out.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            out.writeByte(value instanceof Boolean ? BOOLEAN : value instanceof Double ? DOUBLE : value instanceof String ? STRING : COMPOUND);
            out.writeUTF(entry.getKey());
            if (value instanceof Boolean b) {
                out.writeBoolean(b);
            } else if (value instanceof Double d) {
                out.writeDouble(d);
            } else if (value instanceof String s) {
                out.writeUTF(s);
            } else {
                ((CompoundTag) value).write(out);
            }
        }
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int i = in.readInt(); i > 0; i--) {
            int type = in.readByte();
            String key = in.readUTF();
            tag.values.put(key, switch (type) {
                case BOOLEAN -> in.readBoolean();
                case DOUBLE -> in.readDouble();
                case STRING -> in.readUTF();
                default -> read(in);
            });
        }
        return tag;
    }
}
