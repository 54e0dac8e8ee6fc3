/*
 * An empty message a client sends to ask for the lot list. The server replies with a
 * PacketSyncAuction whose copy is taken while holding the LOTS lock.
 */
package by.bririvik.omegaauc.network;

import by.bririvik.omegaauc.common.AuctionStorage;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketRequestAuction implements IMessage {

    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketRequestAuction, IMessage> {

        @Override
        public IMessage onMessage(PacketRequestAuction msg, MessageContext ctx) {
            synchronized (AuctionStorage.LOTS) {
                return new PacketSyncAuction(AuctionStorage.LOTS);
            }
        }
    }
}
