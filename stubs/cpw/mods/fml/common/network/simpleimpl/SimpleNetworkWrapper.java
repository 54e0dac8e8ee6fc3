// Stand-in for FML's SimpleNetworkWrapper: joins the one client and the integrated server of this process.
// Each message goes through real bytes (discriminator, toBytes, a new instance, fromBytes) to the other side.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.NetHandlerPlayServer;

public class SimpleNetworkWrapper {
    /** The server's end of the client's connection; the host points it at the player who plays. */
    public static NetHandlerPlayServer connection;

    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Class<?>, IMessageHandler>> handlers = new HashMap<>();

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        types.put(discriminator, type);
        discriminators.put(type, discriminator);
        if (!handlers.containsKey(side)) handlers.put(side, new HashMap<Class<?>, IMessageHandler>());
        try {
            handlers.get(side).put(type, handler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void sendToServer(IMessage message) {
        send(message, Side.SERVER);
    }

    @SuppressWarnings("unchecked")
    private void send(IMessage message, Side to) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        IMessage received;
        try {
            received = types.get((int) buf.readByte()).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        received.fromBytes(buf);
        IMessage reply = handlers.get(to).get(received.getClass()).onMessage(received, new MessageContext(connection, to));
        if (reply != null) send(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER);
    }
}
