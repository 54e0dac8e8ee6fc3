// Stand-in for Minecraft's Item: one instance an item, looked up by its name.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    private static final Map<String, Item> ITEMS = new HashMap<>();

    static {
        // Only these 15 of Minecraft's items exist here; any other name gives null.
        for (String name : "stone dirt cobblestone coal iron_ingot gold_ingot diamond emerald apple".split(" ")) new Item(name, 64);
        for (String name : "ender_pearl egg snowball".split(" ")) new Item(name, 16);
        for (String name : "diamond_sword diamond_pickaxe bow".split(" ")) new Item(name, 1);
    }

    final String name;
    final int maxStackSize;

    private Item(String name, int maxStackSize) {
        this.name = name;
        this.maxStackSize = maxStackSize;
        ITEMS.put(name, this);
    }

    public static Item byName(String name) {
        return ITEMS.get(name);
    }
}
