// Stand-in for Minecraft's InventoryPlayer: the 36 slots of the main inventory.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] field_70462_a = new ItemStack[36];

    /** Fills matching stacks up to their max size, then empty slots; what does not fit stays in the stack. */
    public boolean func_70441_a(ItemStack stack) {
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack slot = field_70462_a[i];
            if (slot != null && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack)) {
                int moved = Math.min(stack.field_77994_a, slot.func_77976_d() - slot.field_77994_a);
                if (moved > 0) {
                    slot.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                field_70462_a[i] = stack.func_77946_l();
                field_70462_a[i].field_77994_a = Math.min(stack.field_77994_a, stack.func_77976_d());
                stack.field_77994_a -= field_70462_a[i].field_77994_a;
            }
        }
        return stack.field_77994_a == 0;
    }
}
