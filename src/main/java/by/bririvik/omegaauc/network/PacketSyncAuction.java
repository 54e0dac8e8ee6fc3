/*
 * Carries the full lot list from server to client. It writes the number of lots first, then each
 * lot's id, seller name, unit price, count and item stack, and fromBytes reads them back in the
 * same order. Lots whose stack reads back as null are skipped, and the rest are rebuilt with their
 * original id. The handler replaces GuiAuction.CLIENT_LOTS and passes the list to the auction
 * screen if it is open.
 */
package by.bririvik.omegaauc.network;

import by.bririvik.omegaauc.client.gui.GuiAuction;
import by.bririvik.omegaauc.common.AuctionLot;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

public class PacketSyncAuction implements IMessage {

    private List<AuctionLot> lots;

    public PacketSyncAuction() {}

    public PacketSyncAuction(List<AuctionLot> lots) {
        this.lots = new ArrayList<>(lots); // Снимок: пакет пишется уже после выхода из обработчика
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The size must come first because fromBytes loops on it. Any change to the field order
        // here needs the same change in fromBytes.
        buf.writeInt(lots.size());

        for (AuctionLot lot : lots) {
            ByteBufUtils.writeUTF8String(buf, lot.id);
            ByteBufUtils.writeUTF8String(buf, lot.sellerName);
            buf.writeInt(lot.pricePerItem);
            buf.writeInt(lot.count);
            ByteBufUtils.writeItemStack(buf, lot.getStack());
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.lots = new ArrayList<>();
        int size = buf.readInt();

        for (int i = 0; i < size; i++) {
            String id = ByteBufUtils.readUTF8String(buf);
            String seller = ByteBufUtils.readUTF8String(buf);
            int price = buf.readInt();
            int count = buf.readInt();
            ItemStack stack = ByteBufUtils.readItemStack(buf);

            if (stack != null) {
                // The full constructor re-encodes the stack to Base64 and assigns a fresh UUID,
                // which the next line overwrites.
                AuctionLot lot = new AuctionLot(seller, stack, price, count);
                lot.id = id; // Восстанавливаем ID
                lots.add(lot);
            }
        }
    }

    public static class Handler implements IMessageHandler<PacketSyncAuction, IMessage> {

        @Override
        public IMessage onMessage(PacketSyncAuction msg, MessageContext ctx) {
            // When field_71439_g is null, CLIENT_LOTS stays as it was.
            if (Minecraft.func_71410_x().field_71439_g == null)
                return null;

            GuiScreen screen = Minecraft.func_71410_x().field_71462_r;

            // CLIENT_LOTS is updated even while the auction screen is closed, so the last list
            // received is kept.
            GuiAuction.CLIENT_LOTS.clear();
            GuiAuction.CLIENT_LOTS.addAll(msg.lots);

            if (screen instanceof GuiAuction)
                ((GuiAuction) screen).refreshLots(msg.lots);

            return null;
        }
    }
}
