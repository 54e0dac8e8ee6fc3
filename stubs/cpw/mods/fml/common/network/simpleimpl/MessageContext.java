// Stand-in for FML's MessageContext: the side a message arrived on and the connection's server end.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
    private final NetHandlerPlayServer handler;
    public final Side side;

    public MessageContext(NetHandlerPlayServer handler, Side side) {
        this.handler = handler;
        this.side = side;
    }

    public NetHandlerPlayServer getServerHandler() { return handler; }
}
