package by.bririvik.omegaauc.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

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
            return null;
        }
    }
}
