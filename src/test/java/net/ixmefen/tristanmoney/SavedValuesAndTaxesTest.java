/*
 * Covers the penalty for clicking a block while owing taxes, and the round trip of values through
 * login sync, save and reload. The penalty test sets daysPast to each tier's last day and compares
 * the printed effects after both a hit and a use. The last test checks the values on the client,
 * in the saved player file and after a reload from the same folder.
 */
package net.ixmefen.tristanmoney;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class SavedValuesAndTaxesTest {
	@TempDir
	Path world;

	@Test
	void clickingABlockWhileTaxesAreOwedAppliesTheTierOfTheDaysPast() throws Exception {
		TestGame game = new TestGame(world, "", "taxesOwed=1");
		game.run("place tristan_money:automated_tristan_machine 0 64 0");
		String[] tiers = { "", "minecraft:slowness amplifier 1 duration 5000\n",
				"minecraft:mining_fatigue amplifier 1 duration 5000\nminecraft:slowness amplifier 2 duration 5000\n",
				"minecraft:hunger amplifier 1 duration 5000\nminecraft:mining_fatigue amplifier 2 duration 5000\nminecraft:slowness amplifier 3 duration 5000\n",
				"minecraft:nausea amplifier 1 duration 5000\nminecraft:hunger amplifier 2 duration 5000\nminecraft:mining_fatigue amplifier 3 duration 5000\nminecraft:slowness amplifier 4 duration 5000\n",
				"minecraft:poison amplifier 1 duration 5000\nminecraft:nausea amplifier 2 duration 5000\nminecraft:hunger amplifier 3 duration 5000\nminecraft:mining_fatigue amplifier 4 duration 5000\nminecraft:slowness amplifier 5 duration 5000\n" };
		// Each tier adds one new effect at amplifier 1 and raises the earlier effects by one. Days
		// 0, 5, 10, 15, 20 and 21 fall in tiers 0 to 5; for example, day 10 gives mining_fatigue 1
		// and slowness 2.
		double[] lastDayOfTier = { 0, 5, 10, 15, 20, 21 };
		for (int tier = 0; tier < tiers.length; tier++)
			for (String click : new String[] { "hit 0 64 0", "use 0 64 0" }) {
				game.world().daysPast = lastDayOfTier[tier];
				// Effects are cleared before each click, so the printed list holds only that
				// click's penalty.
				game.game.server.player.m_21221_().clear();
				// Key 256 closes any screen the use click opened before the next click runs.
				game.run(click, "key 256");
				assertEquals(tier == 0 ? "no effects\n" : tiers[tier], game.run("effects"), click + " on day " + lastDayOfTier[tier]);
			}
	}

	@Test
	void noPenaltyWithoutDebtNorForTheOffHand() throws Exception {
		TestGame game = new TestGame(world, "daysPast=12", "");
		// Without any debt, neither click gives effects, even on day 12.
		game.run("place tristan_money:automated_tristan_machine 0 64 0", "hit 0 64 0", "use 0 64 0");
		assertEquals("no effects\n", game.run("effects"));
		game.player().taxesOwed = 50;
		// With a debt of 50, an off-hand right click posted straight to the event bus must still
		// give no effect.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(game.game.server.player, InteractionHand.OFF_HAND, new BlockPos(0, 64, 0), null));
		assertEquals("no effects\n", game.run("effects"));
	}

	@Test
	void valuesAreLoadedSyncedToTheClientAndSavedOnQuit() throws Exception {
		// The seed is daysPast 12, an iron rate of 3, a balance of 120 and taxes of 50. Right
		// after login the client already sees these values and the default gold rate of 2.
		TestGame game = new TestGame(world, "daysPast=12\niron_value=3", "tristanMoneyBalance=120\ntaxesOwed=50").openAtm();
		TristanMoneyModVariables.PlayerVariables client = game.game.client.f_91074_.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		assertEquals(120, client.tristanMoneyBalance);
		assertEquals(50, client.taxesOwed);
		TristanMoneyModVariables.MapVariables clientWorld = TristanMoneyModVariables.MapVariables.get(game.game.client.f_91073_);
		assertEquals(12, clientWorld.daysPast);
		assertEquals(3, clientWorld.iron_value);
		assertEquals(2, clientWorld.gold_value);
		// Paying the 50 in taxes and then withdrawing one 50 note leaves 120 − 50 − 50 = 20 and
		// adds 50 to PhysicalTristanMoney.
		game.run("press 7", "wait 1", "press 4");
		game.game.server.save();
		// The saved player file lists the three values as key=value lines sorted by key, each key
		// prefixed with the capability name.
		assertEquals("tristan_money:player_variables.itemValue=0.0\ntristan_money:player_variables.taxesOwed=0.0\ntristan_money:player_variables.tristanMoneyBalance=20.0\n",
				Files.readString(world.resolve("playerdata/Dev.dat")));
		// Reloading from the same folder must bring back both the player values and the world
		// values and show them on the ATM screen.
		TestGame reloaded = new TestGame(world);
		assertEquals(20, reloaded.player().tristanMoneyBalance);
		assertEquals(0, reloaded.player().taxesOwed);
		assertEquals(50, reloaded.world().PhysicalTristanMoney);
		assertEquals(3, reloaded.world().iron_value);
		String screen = reloaded.openAtm().run("screen");
		assertTrue(screen.contains("text \"$20.0\" at 149,22\n") && screen.contains("text \"$3.0\" at 30,35\n") && screen.contains("Current Day: 12"), screen);
	}
}
