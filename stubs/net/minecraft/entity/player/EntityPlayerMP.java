// Stand-in for Minecraft's EntityPlayerMP, the server's player.
package net.minecraft.entity.player;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(String name, InventoryPlayer inventory) {
        super(name, inventory);
    }
}
