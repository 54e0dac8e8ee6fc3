// Stand-in for Minecraft's EntityClientPlayerMP, the client's player.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class EntityClientPlayerMP extends EntityPlayer {
    public EntityClientPlayerMP(String name, InventoryPlayer inventory) {
        super(name, inventory);
    }
}
