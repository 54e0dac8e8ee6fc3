// Stand-in for Minecraft's CompressedStreamTools: a compound as gzipped NBT (type, name, value; 0 ends a compound).
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    private static final int INT = 3, STRING = 8, COMPOUND = 10;

    public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new GZIPOutputStream(out))) {
            // The entries go out without the root's own type byte and empty name, which
            // Minecraft's format writes first.
            write(tag, data);
        }
    }

    public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
        try (DataInputStream data = new DataInputStream(new GZIPInputStream(in))) {
            return read(data);
        }
    }

    private static void write(NBTTagCompound tag, DataOutputStream out) throws IOException {
        for (Map.Entry<String, Object> entry : tag.map.entrySet()) {
            Object value = entry.getValue();
            // Only int, string and compound types are handled here, whereas Minecraft's NBT also
            // has byte, short, list and array types, among others.
            out.writeByte(value instanceof Integer ? INT : value instanceof String ? STRING : COMPOUND);
            out.writeUTF(entry.getKey());
            if (value instanceof Integer) out.writeInt((Integer) value);
            else if (value instanceof String) out.writeUTF((String) value);
            else write((NBTTagCompound) value, out);
        }
        out.writeByte(0);
    }

    private static NBTTagCompound read(DataInputStream in) throws IOException {
        NBTTagCompound tag = new NBTTagCompound();
        for (int type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            tag.map.put(key, type == INT ? (Object) in.readInt() : type == STRING ? in.readUTF() : read(in));
        }
        return tag;
    }
}
