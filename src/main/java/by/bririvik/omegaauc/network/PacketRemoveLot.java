/*
 * A seller's request to withdraw a lot, carrying only the lot id. The server handler acts only
 * when the lot exists and its sellerName equals the sender's name. It then gives back every
 * remaining item, drops the lot and saves. The reply always carries the current list, so the
 * client refreshes even when nothing changed.
 */
package by.bririvik.omegaauc.network;

import by.bririvik.omegaauc.common.AuctionLot;
import by.bririvik.omegaauc.common.AuctionStorage;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

public class PacketRemoveLot implements IMessage {

    private String lotId;

    public PacketRemoveLot() {}

    public PacketRemoveLot(String lotId) {
        this.lotId = lotId;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.lotId = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, lotId);
    }

    public static class Handler implements IMessageHandler<PacketRemoveLot, IMessage> {

        @Override
        public IMessage onMessage(PacketRemoveLot msg, MessageContext ctx) {
            synchronized (AuctionStorage.LOTS) {
                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                AuctionLot lot = AuctionStorage.find(msg.lotId);

                // For an unknown id or another player's lot, nothing changes.
                if (lot != null && lot.sellerName.equals(player.func_70005_c_())) {
                    AuctionStorage.give(player, lot.getStack(), lot.count);
                    AuctionStorage.LOTS.remove(lot);
                    AuctionStorage.save();
                }
                return new PacketSyncAuction(AuctionStorage.LOTS);
            }
        }
    }
}
