// Stand-in for Minecraft's integrated server: the overworld of a world folder, its one player, the
// tick and the save. The folder holds data/<name>.dat for saved data and playerdata/<name>.dat for
// each player's capabilities, as plain key=value text.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.simple.SimpleChannel;

public class MinecraftServer {
	private final Path worldFolder;
	private final ServerLevel overworld;
	public ServerPlayer player;

	public MinecraftServer(Path worldFolder) {
		this.worldFolder = worldFolder;
		this.overworld = new ServerLevel(this, new DimensionDataStorage(worldFolder.resolve("data")));
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	/** The player joins with its saved capabilities, then the login event is posted. */
	public ServerPlayer placeNewPlayer(String name) {
		player = new ServerPlayer(overworld, name);
		player.deserializeCaps(CompoundTag.read(playerFile()));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** One server tick: the queued messages are delivered first. */
	public void tick() {
		SimpleChannel.deliver();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** Writes the saved data marked dirty and the player's capabilities. */
	public void save() {
		overworld.m_8895_().m_78151_();
		player.serializeCaps().write(playerFile());
	}

	private Path playerFile() {
		return worldFolder.resolve("playerdata").resolve(player.name + ".dat");
	}
}
