/*
 * Holds one lot: id, seller, unit price, count, and the item as a Base64 string of compressed NBT,
 * which the SerializedName fields can carry. The ItemStack is rebuilt from that string lazily and
 * cached in a transient field, so it is never serialized. The full constructor generates a random
 * UUID id and encodes the stack immediately. Both conversions print the exception and return null
 * on failure.
 */
package by.bririvik.omegaauc.common;

import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

import org.apache.commons.codec.binary.Base64;

public class AuctionLot {

    @SerializedName("id")
    public String id;

    @SerializedName("sellerName")
    public String sellerName;

    @SerializedName("pricePerItem")
    public int pricePerItem;

    @SerializedName("count")
    public int count;

    @SerializedName("itemNbt")
    public String itemNbt;

    // Не сериализуем, хранится локально
    private transient ItemStack cachedStack;

    /**
     * Leaves every field unset, for code that fills the fields directly.
     */
    public AuctionLot() {}

    public AuctionLot(String sellerName, ItemStack stack, int pricePerItem, int count) {
        this.id = UUID.randomUUID().toString();
        this.sellerName = sellerName;
        this.pricePerItem = pricePerItem;
        this.count = count;

        // The stack is also cached below, so getStack on a newly created lot skips decoding.
        this.itemNbt = stackToBase64(stack);
        this.cachedStack = stack;
    }

    public ItemStack getStack() {
        // Decoding runs only when nothing is cached; a failed decode leaves the cache null, so the
        // next call tries again.
        if (cachedStack == null && itemNbt != null) {
            this.cachedStack = base64ToStack(itemNbt);
        }

        return cachedStack;
    }

    private String stackToBase64(ItemStack stack) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            NBTTagCompound tag = new NBTTagCompound();
            stack.func_77955_b(tag);
            CompressedStreamTools.func_74799_a(tag, outputStream);

            return Base64.encodeBase64String(outputStream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private ItemStack base64ToStack(String base64) {
        try {
            byte[] bytes = Base64.decodeBase64(base64);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);

            NBTTagCompound tag = CompressedStreamTools.func_74796_a(inputStream);
            return ItemStack.func_77949_a(tag);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
