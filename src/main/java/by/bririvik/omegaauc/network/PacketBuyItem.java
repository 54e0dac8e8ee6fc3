/*
 * A client request to buy part of a lot, sent as the lot id string followed by an int amount. The
 * server handler looks up the lot and clamps the amount to what remains. If the buyer's
 * PlayerBalance covers the price, it moves money from buyer to seller, gives the items, reduces
 * the count and saves. The reply is always a PacketSyncAuction with the current list.
 */
package by.bririvik.omegaauc.network;

import by.bririvik.economy.PlayerBalance;
import by.bririvik.omegaauc.common.AuctionLot;
import by.bririvik.omegaauc.common.AuctionStorage;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

public class PacketBuyItem implements IMessage {

    private String lotId;
    private int amount;

    public PacketBuyItem() {}

    public PacketBuyItem(String lotId, int amount) {
        this.lotId = lotId;
        this.amount = amount;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.lotId = ByteBufUtils.readUTF8String(buf);
        this.amount = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, lotId);
        buf.writeInt(amount);
    }

    public static class Handler implements IMessageHandler<PacketBuyItem, IMessage> {

        @Override
        public IMessage onMessage(PacketBuyItem msg, MessageContext ctx) {
            // Locking LOTS, which the other handlers also lock, stops two requests from changing
            // the same lot at once.
            synchronized (AuctionStorage.LOTS) {
                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                AuctionLot lot = AuctionStorage.find(msg.lotId);

                if (lot != null && msg.amount > 0) {
                    // Asking for 10 from a lot of 4 at 25 each gives amount 4 and price 100.
                    int amount = Math.min(msg.amount, lot.count);
                    // The long cast comes before the multiply, so the product does not wrap in int
                    // arithmetic.
                    long price = (long) amount * lot.pricePerItem;
                    String buyer = player.func_70005_c_();

                    if (PlayerBalance.get(buyer) >= price) {
                        PlayerBalance.add(buyer, (int) -price);
                        PlayerBalance.add(lot.sellerName, (int) price);
                        AuctionStorage.give(player, lot.getStack(), amount);

                        lot.count -= amount;
                        // A lot that is fully bought is dropped from the list.
                        if (lot.count <= 0) AuctionStorage.LOTS.remove(lot);
                        AuctionStorage.save();
                    }
                }
                return new PacketSyncAuction(AuctionStorage.LOTS);
            }
        }
    }
}
