/*
 * Sets up the auction mod: pre-init creates the "omegaauc" network channel and registers five
 * message types, client init adds the key handler, and server start loads the stored lots. Each
 * message's channel id comes from the order of the registerMessage calls, so both sides must
 * register in the same order. Inserting a message in the middle would shift every later id. The
 * sync message is handled on the client, while buy, sell, remove and request are handled on the
 * server.
 */
package by.bririvik.omegaauc;

import by.bririvik.omegaauc.client.KeyHandlerAuc;
import by.bririvik.omegaauc.common.AuctionStorage;
import by.bririvik.omegaauc.network.PacketBuyItem;
import by.bririvik.omegaauc.network.PacketRemoveLot;
import by.bririvik.omegaauc.network.PacketRequestAuction;
import by.bririvik.omegaauc.network.PacketSellItem;
import by.bririvik.omegaauc.network.PacketSyncAuction;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

@Mod(modid = "omegaauc", name = "Omega Auction", version = "1.0", dependencies = "required-after:omegaeco")
public class OmegaAuc {

    @Mod.Instance("omegaauc")
    public static OmegaAuc instance;

    /**
     * Assigned once in preInit and null before that runs.
     */
    public static SimpleNetworkWrapper NETWORK;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel("omegaauc");

        // The ids run in this order: sync 0, buy 1, sell 2, remove 3, request 4.
        int id = 0;
        NETWORK.registerMessage(PacketSyncAuction.Handler.class, PacketSyncAuction.class, id++, Side.CLIENT);
        NETWORK.registerMessage(PacketBuyItem.Handler.class, PacketBuyItem.class, id++, Side.SERVER);
        NETWORK.registerMessage(PacketSellItem.Handler.class, PacketSellItem.class, id++, Side.SERVER);
        NETWORK.registerMessage(PacketRemoveLot.Handler.class, PacketRemoveLot.class, id++, Side.SERVER);
        NETWORK.registerMessage(PacketRequestAuction.Handler.class, PacketRequestAuction.class, id++, Side.SERVER);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // KeyHandlerAuc is built only on the client, because its constructor registers a key
        // binding and its handler opens a GUI.
        if (event.getSide().isClient()) FMLCommonHandler.instance().bus().register(new KeyHandlerAuc());
    }

    @Mod.EventHandler
    public void serverStart(FMLServerStartingEvent event) { AuctionStorage.load(); }
}
