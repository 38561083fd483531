/*
 * Mod entry point for "tristan_money". Its constructor loads the tab definitions and attaches the
 * block, item and block-entity registries to the mod event bus. It also owns one network channel,
 * and addNetworkMessage registers each message type on that channel with the next sequential id.
 */
package net.ixmefen.tristanmoney;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.ixmefen.tristanmoney.init.TristanMoneyModBlockEntities;
import net.ixmefen.tristanmoney.init.TristanMoneyModBlocks;
import net.ixmefen.tristanmoney.init.TristanMoneyModItems;
import net.ixmefen.tristanmoney.init.TristanMoneyModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("tristan_money")
public class TristanMoneyMod {
	public static final Logger LOGGER = LogManager.getLogger(TristanMoneyMod.class);
	public static final String MODID = "tristan_money";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both version predicates compare the other side's string with PROTOCOL_VERSION, so client and
	 * server must both report "1" to accept each other on this channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("tristan_money", "tristan_money"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Shared counter for channel ids, so a message's id depends only on the order in which
	 * addNetworkMessage is called; both sides must register the same messages in the same order to
	 * agree on ids.
	 */
	private static int messageID = 0;
	public TristanMoneyMod() {
		TristanMoneyModTabs.load();

		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TristanMoneyModBlocks.REGISTRY.register(bus);
		TristanMoneyModItems.REGISTRY.register(bus);
		TristanMoneyModBlockEntities.REGISTRY.register(bus);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Registers with the current id before incrementing, so the first message gets id 0, the
		// second 1, and so on.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
