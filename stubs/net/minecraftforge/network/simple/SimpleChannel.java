// Stand-in for Forge: a channel of numbered messages. A sent message is encoded to bytes at once
// and queued; the host delivers the queue (deliver()) between commands and at each tick's start.
package net.minecraftforge.network.simple;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
	}

	private static final Queue<Runnable> QUEUE = new ArrayDeque<>();
	private final List<Message<?>> messages = new ArrayList<>();

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Indexes must be registered in order from 0 with no gaps, since List.add at a later index
		// throws; Forge takes any discriminator.
		messages.add(index, new Message<>(messageType, encoder, decoder, messageConsumer));
	}

	public <M> void sendToServer(M message) {
		queue(message, Minecraft.m_91087_().m_91092_().player);
	}

	/**
	 * The target is ignored and the message goes to the one client, unlike Forge, which sends only
	 * to the chosen players.
	 */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		queue(message, null);
	}

	@SuppressWarnings("unchecked")
	private <M> void queue(M message, ServerPlayer sender) {
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		for (int index = 0; index < messages.size(); index++)
			if (messages.get(index).type == message.getClass()) {
				((Message<M>) messages.get(index)).encoder.accept(message, buffer.writeInt(index));
				QUEUE.add(() -> receive(messages.get(buffer.readInt()), buffer, new NetworkEvent.Context(sender)));
				return;
			}
		throw new IllegalArgumentException("unregistered message " + message.getClass());
	}

	private static <M> void receive(Message<M> message, FriendlyByteBuf buffer, NetworkEvent.Context context) {
		message.consumer.accept(message.decoder.apply(buffer), () -> context);
	}

	/** Delivers every queued message, and those their handlers send, in order. */
	public static void deliver() {
		while (!QUEUE.isEmpty())
			QUEUE.poll().run();
	}
}
