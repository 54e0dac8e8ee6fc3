// Stand-in for Minecraft's EntityPlayer: a name and an inventory.
package net.minecraft.entity.player;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

public class EntityPlayer {
    public InventoryPlayer field_71071_by;
    private final String name;

    public EntityPlayer(String name, InventoryPlayer inventory) {
        this.name = name;
        this.field_71071_by = inventory;
    }

    public String func_70005_c_() { return name; }

    /** Drops the stack at the player's feet; the host has no world to show it in, so it says so. */
    public EntityItem func_71019_a(ItemStack stack, boolean randomly) {
        System.out.println("dropped " + stack.field_77994_a + " " + stack.func_82833_r());
        return new EntityItem();
    }
}
