// Stand-in for Forge's SimpleChannel (plain, not the game's code).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * In-process channel: every message is encoded into a FriendlyByteBuf, decoded and handed to
 * its handler on the other side (client to server: the sender is {@link #localPlayer}).
 */
public class SimpleChannel {
    /** The server-side player of the local client; the launcher sets it when the player logs in. */
    public static ServerPlayer localPlayer;

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();
    /** Messages sent (encoded and decoded) per class, and the last decoded one, for checks. */
    public final Map<Class<?>, Integer> sent = new ConcurrentHashMap<>();
    public final Map<Class<?>, Object> lastSent = new ConcurrentHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    private record Message<M>(int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    /** Client to server, as the local player. */
    public <M> void sendToServer(M msg) {
        deliver(msg, NetworkDirection.PLAY_TO_SERVER, localPlayer, true);
    }

    /** Server to client: the handler runs only when the target is the local client's player. */
    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        deliver(msg, NetworkDirection.PLAY_TO_CLIENT, null, localPlayer != null && target.target() == localPlayer);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M msg, NetworkDirection direction, ServerPlayer sender, boolean handle) {
        Message<M> m = (Message<M>) messages.get(msg.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on " + name);
        if (m.direction != direction) throw new IllegalStateException(msg.getClass().getSimpleName() + " is " + m.direction);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder.accept(msg, buf);
        M decoded = m.decoder.apply(buf);
        sent.merge(msg.getClass(), 1, Integer::sum);
        lastSent.put(msg.getClass(), decoded);
        if (!handle) return;
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
        m.handler.accept(decoded, () -> ctx);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The handler runs through the context's enqueueWork and the packet counts as handled. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.handler = (msg, ctx) -> {
                ctx.get().enqueueWork(() -> handler.accept(msg, ctx));
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            if (channel.messages.values().stream().anyMatch(m -> m.id == id))
                throw new IllegalStateException("Duplicate message id " + id);
            channel.messages.put(type, new Message<>(id, direction, encoder, decoder, handler));
        }
    }
}
