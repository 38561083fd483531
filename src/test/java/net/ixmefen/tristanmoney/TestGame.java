package net.ixmefen.tristanmoney;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;

/**
 * The stand-in game on a world folder written by hand, driven by the commands a user types.
 */
class TestGame {
	final Main game;

	/** mapVariables and playerVariables are key=value lines of the world's and of Dev's values. */
	TestGame(Path world, String mapVariables, String playerVariables) throws Exception {
		write(world.resolve("data/tristan_money_mapvars.dat"), mapVariables);
		write(world.resolve("playerdata/Dev.dat"), playerVariables.lines().map(line -> "tristan_money:player_variables." + line + "\n").collect(Collectors.joining()));
		game = new Main(world);
	}

	/** The game on a world folder as it was left. */
	TestGame(Path world) throws Exception {
		game = new Main(world);
	}

	static void write(Path file, String text) throws IOException {
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}

	String run(String... commands) {
		return Stream.of(commands).map(game::run).collect(Collectors.joining());
	}

	TestGame openAtm() {
		run("place tristan_money:automated_tristan_machine 0 64 0", "use 0 64 0");
		return this;
	}

	TristanMoneyModVariables.PlayerVariables player() {
		return game.server.player.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	TristanMoneyModVariables.MapVariables world() {
		return TristanMoneyModVariables.MapVariables.get(game.server.m_129783_());
	}

	ItemStack slot(int index) {
		return game.server.player.f_36096_.f_38839_.get(index).m_7993_();
	}
}
