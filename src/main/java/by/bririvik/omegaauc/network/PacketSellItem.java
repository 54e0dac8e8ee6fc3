/*
 * A client request to list items for sale, sent as three ints: inventory slot, amount and unit
 * price. The server handler takes the stack in that slot as a template. It removes matching items
 * from the whole inventory array, starting at slot 0, until the amount is reached or the array
 * ends. The total removed becomes the count of a new lot whose stored stack has size 1, and the
 * lots are saved. The reply always carries the current list.
 */
package by.bririvik.omegaauc.network;

import by.bririvik.omegaauc.common.AuctionLot;
import by.bririvik.omegaauc.common.AuctionStorage;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class PacketSellItem implements IMessage {

    private int slotId;
    private int amount;
    private int pricePerItem;

    public PacketSellItem() {}

    public PacketSellItem(int slotId, int amount, int pricePerItem) {
        this.slotId = slotId;
        this.amount = amount;
        this.pricePerItem = pricePerItem;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.slotId = buf.readInt();
        this.amount = buf.readInt();
        this.pricePerItem = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(slotId);
        buf.writeInt(amount);
        buf.writeInt(pricePerItem);
    }

    public static class Handler implements IMessageHandler<PacketSellItem, IMessage> {

        @Override
        public IMessage onMessage(PacketSellItem msg, MessageContext ctx) {
            synchronized (AuctionStorage.LOTS) {
                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                ItemStack[] inv = player.field_71071_by.field_70462_a;

                // The slot must be inside the array and not empty, and the amount and price must
                // be positive; otherwise nothing changes.
                if (msg.slotId >= 0 && msg.slotId < inv.length && inv[msg.slotId] != null && msg.amount > 0 && msg.pricePerItem > 0) {
                    // The template is a copy, so shrinking the original slot below does not alter
                    // it.
                    ItemStack template = inv[msg.slotId].func_77946_l();
                    int taken = 0;

                    // Забираем не больше, чем есть такого же предмета (тот же item, damage и NBT)
                    for (int i = 0; i < inv.length && taken < msg.amount; i++) {
                        ItemStack s = inv[i];
                        if (s != null && s.func_77969_a(template) && ItemStack.func_77970_a(s, template)) {
                            // Asking for 20 with matching stacks of 16 and 64 takes 16, then 4,
                            // leaving the second stack at 60.
                            int n = Math.min(msg.amount - taken, s.field_77994_a);
                            s.field_77994_a -= n;
                            taken += n;
                            // Emptied slots are set to null, the same value the slot check above
                            // treats as empty.
                            if (s.field_77994_a == 0) inv[i] = null;
                        }
                    }

                    // The size is set to 1 because the lot's count field holds the quantity.
                    template.field_77994_a = 1;
                    AuctionStorage.LOTS.add(new AuctionLot(player.func_70005_c_(), template, msg.pricePerItem, taken));
                    AuctionStorage.save();
                }
                return new PacketSyncAuction(AuctionStorage.LOTS);
            }
        }
    }
}
