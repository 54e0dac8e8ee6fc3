// Stand-in for FML's ByteBufUtils: strings as UTF-8, item stacks as their compressed NBT.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    public static String readUTF8String(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void writeUTF8String(ByteBuf buf, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // This stub writes the length as an int, whereas FML writes it as a varint of at most
        // three bytes.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public static void writeItemStack(ByteBuf buf, ItemStack stack) {
        if (stack == null) {
            buf.writeInt(-1);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // This stub writes the whole stack as gzipped NBT, whereas FML's format writes the
            // item id, count and damage before the tag.
            CompressedStreamTools.func_74799_a(stack.func_77955_b(new NBTTagCompound()), out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        buf.writeInt(out.size());
        buf.writeBytes(out.toByteArray());
    }

    public static ItemStack readItemStack(ByteBuf buf) {
        int length = buf.readInt();
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        try {
            return ItemStack.func_77949_a(CompressedStreamTools.func_74796_a(new ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
