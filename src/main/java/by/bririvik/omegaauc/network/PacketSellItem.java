package by.bririvik.omegaauc.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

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
            return null;
        }
    }
}
