// Stand-in for Minecraft's launcher: the game. It loads the mod, opens the world folder (the first
// argument, run/world when there is none) with player Dev in it, then runs one command a line from
// standard input until quit or the end of input, and saves the world. See the README for the
// commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	public final MinecraftServer server;
	public final Minecraft client;

	public Main(Path worldFolder) throws ReflectiveOperationException, IOException {
		ModLoader.load();
		server = new MinecraftServer(worldFolder);
		client = new Minecraft(server);
		server.placeNewPlayer("Dev");
		client.f_91074_ = new LocalPlayer(client.f_91073_, "Dev");
		SimpleChannel.deliver();
	}

	public static void main(String[] args) throws Exception {
		Main game = new Main(Path.of(args.length > 0 ? args[0] : "run/world"));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null && !line.trim().equals("quit");)
			System.out.print(game.run(line));
		game.server.save();
	}

	/** Runs one command, then delivers the queued messages; returns what it prints. */
	public String run(String line) {
		String[] words = line.trim().split("\\s+");
		StringBuilder out = new StringBuilder();
		ServerLevel level = server.m_129783_();
		ServerPlayer player = server.player;
		try {
			switch (words[0]) {
			case "" -> {
			}
			case "place" -> {
				if (!(item(words[1]) instanceof BlockItem blockItem))
					throw new IllegalArgumentException(words[1] + " places no block");
				// Sets the block's default state, unlike Minecraft, where placing from an item
				// asks the block for its placement state, such as its facing.
				level.m_7731_(pos(words, 2), blockItem.m_40614_().m_49966_(), 3);
			}
			case "use" -> {
				BlockPos pos = pos(words, 1);
				BlockState state = block(level, pos);
				MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, new BlockHitResult()));
				state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
			}
			case "hit" -> {
				BlockPos pos = pos(words, 1);
				block(level, pos);
				// Only posts the event, so the block is not mined, unlike a left click in
				// Minecraft.
				MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, Direction.UP));
			}
			case "put" -> {
				int count = Integer.parseInt(words[3]);
				player.f_36096_.f_38839_.get(Integer.parseInt(words[1])).m_5852_(count == 0 ? ItemStack.f_41583_ : new ItemStack(item(words[2]), count));
			}
			case "press" -> screen().f_169369_.get(Integer.parseInt(words[1])).m_5691_();
			case "key" -> screen().m_7933_(Integer.parseInt(words[1]), 0, 0);
			case "wait" -> {
				// Each tick only delivers messages and posts the tick events, so effect durations
				// never count down, unlike in Minecraft.
				for (int ticks = Integer.parseInt(words[1]); ticks > 0; ticks--)
					server.tick();
			}
			case "screen" -> {
				if (client.f_91080_ == null)
					out.append("no screen is open\n");
				else {
					PoseStack poseStack = new PoseStack();
					client.f_91080_.m_6305_(poseStack, 0, 0, 0);
					int button = 0;
					// Numbers the button lines in drawing order, which for Screen's own loop is
					// the order of f_169369_ that press indexes, so button "OK" at 10,20 60x20
					// prints as button 0 "OK" at 10,20 60x20.
					for (String drawn : poseStack.drawn)
						out.append(drawn.startsWith("button ") ? "button " + button++ + drawn.substring(6) : drawn).append('\n');
				}
			}
			case "effects" -> {
				player.m_21221_().values().forEach(effect -> out.append(effect.m_19544_().getRegistryName()).append(" amplifier ").append(effect.m_19564_())
						.append(" duration ").append(effect.m_19557_()).append('\n'));
				if (player.m_21221_().isEmpty())
					out.append("no effects\n");
			}
			case "tab" -> {
				for (CreativeModeTab tab : CreativeModeTab.f_40748_) {
					out.append("tab ").append(tab.m_40786_().getString()).append(", icon ").append(ForgeRegistries.ITEMS.getKey(tab.m_40787_().m_41720_())).append('\n');
					for (Item item : ForgeRegistries.ITEMS.getValues())
						if (item.m_41471_() == tab) {
							ItemStack stack = new ItemStack(item);
							out.append("  ").append(item.getRegistryName()).append(" stacks to ").append(item.m_41459_()).append(", ").append(item.m_41460_(stack))
									.append(item.m_5812_(stack) ? ", glows" : "").append('\n');
						}
				}
			}
			default -> throw new IllegalArgumentException("unknown command " + words[0]);
			}
			SimpleChannel.deliver();
		} catch (ArrayIndexOutOfBoundsException e) {
			out.append("error: ").append(words[0]).append(" is missing an argument\n");
		} catch (RuntimeException e) {
			out.append("error: ").append(e.getMessage()).append('\n');
		}
		return out.toString();
	}

	private static BlockPos pos(String[] words, int at) {
		return new BlockPos(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
	}

	private static Item item(String name) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		if (item == null)
			throw new IllegalArgumentException("unknown item " + name);
		return item;
	}

	private static BlockState block(ServerLevel level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		if (state == null)
			throw new IllegalArgumentException("no block at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
		return state;
	}

	private Screen screen() {
		if (client.f_91080_ == null)
			throw new IllegalStateException("no screen is open");
		return client.f_91080_;
	}
}
