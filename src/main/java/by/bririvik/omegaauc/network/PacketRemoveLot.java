package by.bririvik.omegaauc.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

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
            return null;
        }
    }
}
