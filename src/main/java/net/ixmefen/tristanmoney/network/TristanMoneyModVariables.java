/*
 * Keeps the mod's numbers in two stores. PlayerVariables is attached as a capability to every
 * Player and saved with that player. MapVariables is one SavedData reached through the server,
 * with a static copy kept for the client. The server changes both stores and pushes them with
 * PlayerVariablesSyncMessage and SavedDataSyncMessage. Each message carries a CompoundTag made by
 * the same write method the save uses, and the client handler rebuilds its copy from it. On login
 * the server sends both stores to the player, so the client copy is current before a screen reads
 * it.
 */
package net.ixmefen.tristanmoney.network;

import java.util.function.Supplier;

import net.ixmefen.tristanmoney.TristanMoneyMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The mod's saved values: PlayerVariables per player (a capability) and MapVariables per world
 * (saved data of the overworld). The server owns both and sends them to the client.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TristanMoneyModVariables {
	/**
	 * Forge fills this in once PlayerVariables is registered in the RegisterCapabilitiesEvent
	 * handler below, and LoadTest checks isRegistered.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync messages are registered on common setup, each with its own buffer method,
		// reading constructor and handler.
		TristanMoneyMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		TristanMoneyMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the capability. Each attach creates a fresh provider with every
			// value at 0, which deserializeNBT then overwrites when the player has saved data.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("tristan_money", "player_variables"), new PlayerVariablesProvider());
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getPlayer() instanceof ServerPlayer player) {
				// Login pushes the player's own values and then the shared values to that player
				// only. SavedValuesAndTaxesTest relies on this to find the saved balance and rates
				// on the client right after opening.
				player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> capability.syncPlayerVariables(player));
				TristanMoneyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.f_19853_)));
			}
		}
	}

	public static class PlayerVariables {
		/**
		 * All three values start at 0. itemValue holds the value last computed for slot 0 of the
		 * ATM, and taxesOwed holds the debt that paying taxes takes from the balance.
		 */
		public double tristanMoneyBalance = 0;
		public double itemValue = 0;
		public double taxesOwed = 0;

		/**
		 * Sends only for a ServerPlayer and does nothing on the client, so callers change the
		 * fields on the server and then call this.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				TristanMoneyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("tristanMoneyBalance", tristanMoneyBalance);
			nbt.m_128347_("itemValue", itemValue);
			nbt.m_128347_("taxesOwed", taxesOwed);
			return nbt;
		}

		/**
		 * The keys match those in writeNBT, and all three fields are overwritten from the tag.
		 */
		public void readNBT(CompoundTag nbt) {
			tristanMoneyBalance = nbt.m_128459_("tristanMoneyBalance");
			itemValue = nbt.m_128459_("itemValue");
			taxesOwed = nbt.m_128459_("taxesOwed");
		}
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * There is one PlayerVariables per provider, so every getCapability call for this player
		 * returns the same instance, and changes made through it are what serializeNBT saves.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "tristan_money_mapvars";
		/**
		 * These are the default rates per item: iron 1, gold 2, diamond 5 and netherite 10. Saved
		 * values replace them; with iron_value 2.5, AtmTest values 12 iron ingots as 30.
		 */
		public double iron_value = 1;
		public double gold_value = 2;
		public double diamond_value = 5;
		public double netherite_value = 10;
		/**
		 * PhysicalTristanMoney goes up by the face value of notes withdrawn and down by notes
		 * deposited: withdrawing two of each note adds 372, and depositing three 50 notes removes
		 * 150. The ATM screen shows a daysPast of 3.6 as day 4.
		 */
		public double PhysicalTristanMoney = 0;
		public double daysPast = 0;
		/**
		 * This is the client's copy, which starts at the defaults and is replaced whole by each
		 * SavedDataSyncMessage. get returns it for any world that is not a ServerLevelAccessor.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Used both for reading the saved data and for rebuilding the client copy from a sync
		 * message. For example, a tag holding only iron_value=1.5 gives iron 1.5, gold 2, diamond
		 * 5 and netherite 10.
		 */
		public static MapVariables load(CompoundTag nbt) {
			MapVariables data = new MapVariables();
			// A key missing from the saved data keeps its default.
			data.iron_value = read(nbt, "iron_value", data.iron_value);
			data.gold_value = read(nbt, "gold_value", data.gold_value);
			data.diamond_value = read(nbt, "diamond_value", data.diamond_value);
			data.netherite_value = read(nbt, "netherite_value", data.netherite_value);
			data.PhysicalTristanMoney = read(nbt, "PhysicalTristanMoney", data.PhysicalTristanMoney);
			data.daysPast = read(nbt, "daysPast", data.daysPast);
			return data;
		}

		private static double read(CompoundTag nbt, String key, double value) {
			return nbt.m_128441_(key) ? nbt.m_128459_(key) : value;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("iron_value", iron_value);
			nbt.m_128347_("gold_value", gold_value);
			nbt.m_128347_("diamond_value", diamond_value);
			nbt.m_128347_("netherite_value", netherite_value);
			nbt.m_128347_("PhysicalTristanMoney", PhysicalTristanMoney);
			nbt.m_128347_("daysPast", daysPast);
			return nbt;
		}

		/**
		 * Callers change the fields and then call this. The broadcast goes to every connected
		 * player through PacketDistributor.ALL.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (!world.m_5776_())
				TristanMoneyMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * The server path hands load, the constructor and DATA_NAME to a level's data storage. As
		 * the tests show, saved values come back through load, and a world without them starts
		 * from the defaults.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.m_6018_().m_142572_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	public static class SavedDataSyncMessage {
		/**
		 * The message holds only this tag, and the handler builds a whole new MapVariables from
		 * it.
		 */
		private final CompoundTag data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data.m_7176_(new CompoundTag());
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// clientSide is replaced rather than edited, so code still holding the old object
			// keeps seeing the old values.
			context.enqueueWork(() -> MapVariables.clientSide = MapVariables.load(message.data));
			context.setPacketHandled(true);
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final CompoundTag data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// writeNBT builds a new tag when the message is created, so later changes to the
			// PlayerVariables are not carried by it.
			this.data = data.writeNBT();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The values are read into the capability of the player held by the Minecraft
			// instance, which the tests read back as the client's balance. If that player has no
			// capability, the data is dropped.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> capability.readNBT(message.data)));
			context.setPacketHandled(true);
		}
	}
}
