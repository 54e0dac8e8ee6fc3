// Stand-in for Minecraft's ItemStack: an item, a size, a damage value and an NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    private final Item item;
    private final int damage;

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() { return item; }
    public int func_77960_j() { return damage; }
    public int func_77976_d() { return item.maxStackSize; }

    public String func_82833_r() {
        StringBuilder name = new StringBuilder();
        // The name is built from the item's name and ignores any custom name in the tag, which
        // Minecraft would show first.
        for (String word : item.name.split("_")) {
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        // Here the copy shares the tag, whereas Minecraft's copy gets its own copy of the tag.
        copy.field_77990_d = field_77990_d;
        return copy;
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && damage == other.damage;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74778_a("id", item.name);
        tag.func_74768_a("Count", field_77994_a);
        tag.func_74768_a("Damage", damage);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d);
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = Item.byName(tag.func_74779_i("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, tag.func_74762_e("Count"), tag.func_74762_e("Damage"));
        if (tag.func_74764_b("tag")) stack.field_77990_d = tag.func_74775_l("tag");
        return stack;
    }
}
