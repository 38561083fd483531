/*
 * Drives a TestGame whose ATM is opened on the machine at 0,64,0, using command strings such as
 * put, wait, press, key and screen. After each action it checks the slots, the player values and
 * the world values. The constructor strings seed the world values and the player values as
 * newline-separated key=value pairs. Together these tests fix the button numbering, the three-tick
 * delay before slot 0 is valued, the limits on withdrawing and the one-tick delay of paying taxes.
 */
package net.ixmefen.tristanmoney;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.ixmefen.tristanmoney.block.entity.AutomatedTristanMachineBlockEntity;
import net.ixmefen.tristanmoney.client.gui.ATMScreen;
import net.ixmefen.tristanmoney.init.TristanMoneyModItems;
import net.ixmefen.tristanmoney.world.inventory.ATMMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;

class AtmTest {
	@TempDir
	Path world;

	@Test
	void rightClickOpensTheMachinesMenuOnBothSidesAndEscapeClosesIt() throws Exception {
		TestGame game = new TestGame(world, "", "").openAtm();
		ATMMenu menu = assertInstanceOf(ATMMenu.class, game.game.server.player.f_36096_);
		// Seven machine slots plus 36 player slots.
		assertEquals(7 + 36, menu.f_38839_.size());
		// Slot 6 must wrap the same block entity object the server holds at 0,64,0.
		assertSame(game.game.server.m_129783_().m_7702_(new BlockPos(0, 64, 0)), assertInstanceOf(AutomatedTristanMachineBlockEntity.class, menu.get().get(6).f_40218_));
		assertInstanceOf(ATMScreen.class, game.game.client.f_91080_);
		ATMMenu clientMenu = assertInstanceOf(ATMMenu.class, game.game.client.f_91074_.f_36096_);
		// The client menu got its position through the openGui buffer, and 64 is the block's y.
		assertEquals(64, clientMenu.y);
		// Key 256 prints nothing and closes the screen, after which the server player's current
		// menu equals its f_36095_ menu.
		assertEquals("", game.run("key 256"));
		assertNull(game.game.client.f_91080_);
		assertSame(game.game.server.player.f_36095_, game.game.server.player.f_36096_);
	}

	@Test
	void theScreenDrawsTheServersValuesLabelsAndButtons() throws Exception {
		// The seed is iron_value 1.5, daysPast 3.6, a balance of 40 and taxes of 7, with two
		// diamonds put into slot 0. The screen shows a balance of $40.0, rates of $1.5, $2.0, $5.0
		// and $10.0, and a slot value of $10.0 (2 diamonds at the rate of 5). It also shows taxes
		// of $7.0 and day 4 for a daysPast of 3.6.
		assertEquals("""
				blit tristan_money:textures/screens/atm.png at 58,13 310x214
				blit tristan_money:textures/screens/iron_ingot.png at 68,44 16x16
				blit tristan_money:textures/screens/gold_ingot.png at 68,62 16x16
				blit tristan_money:textures/screens/diamond.png at 68,80 16x16
				blit tristan_money:textures/screens/netherite_ingot.png at 68,98 16x16
				button 0 "1" at 275,44 25x20
				button 1 "5" at 302,44 25x20
				button 2 "10" at 329,44 25x20
				button 3 "20" at 275,71 25x20
				button 4 "50" at 302,71 25x20
				button 5 "100" at 329,71 25x20
				button 6 "Deposit" at 139,87 46x20
				button 7 "Pay Taxes" at 299,149 61x20
				slot 0 minecraft:diamond x2 at 154,63
				text "$40.0" at 149,22
				text "Current Value" at 10,13
				text "$1.5" at 30,35
				text "$2.0" at 30,53
				text "$5.0" at 30,71
				text "$10.0" at 30,89
				text "$10.0" at 91,31
				text "$7.0" at 251,121
				text "Taxes Owed" at 243,109
				text "Current Day: 4" at 221,9
				""", new TestGame(world, "iron_value=1.5\ndaysPast=3.6", "tristanMoneyBalance=40\ntaxesOwed=7").openAtm().run("put 0 minecraft:diamond 2", "wait 3", "screen"));
	}

	@Test
	void slotZeroIsValuedByTheWorldsRatesOrTheNotesFaceValueOnTheThirdTick() throws Exception {
		// The rates are set to 2.5, 3, 7 and 20. itemValue stays 0 for two ticks after the put and
		// becomes 12 × 2.5 = 30 on the third.
		TestGame game = new TestGame(world, "iron_value=2.5\ngold_value=3\ndiamond_value=7\nnetherite_value=20", "").openAtm();
		game.run("put 0 minecraft:iron_ingot 12", "wait 2");
		assertEquals(0, game.player().itemValue);
		game.run("wait 1");
		assertEquals(30, game.player().itemValue);
		String[] stacks = { "minecraft:gold_ingot 4", "minecraft:diamond 3", "minecraft:netherite_ingot 2", "tristan_money:tristan_1 9", "tristan_money:tristan_5 9",
				"tristan_money:tristan_10 9", "tristan_money:tristan_20 9", "tristan_money:tristan_50 9", "tristan_money:tristan_100 9", "tristan_money:automated_tristan_machine 1",
				"minecraft:air 0" };
		// Each expected value is the count times the rate: 4 gold × 3 = 12, 3 diamonds × 7 = 21
		// and 2 netherite × 20 = 40. Nine of each note give nine times its face value, while the
		// machine item and an empty slot are worth 0.
		double[] values = { 12, 21, 40, 9, 45, 90, 180, 450, 900, 0, 0 };
		for (int i = 0; i < stacks.length; i++) {
			game.run("put 0 " + stacks[i], "wait 3");
			assertEquals(values[i], game.player().itemValue, stacks[i]);
		}
	}

	@Test
	void depositAddsTheValueToTheBalanceAndEmptiesSlotZero() throws Exception {
		TestGame game = new TestGame(world, "", "tristanMoneyBalance=5").openAtm();
		// The balance becomes 5 plus 12 iron at the default rate of 1, which is 17.
		game.run("put 0 minecraft:iron_ingot 12", "wait 3", "press 6");
		assertEquals(17, game.player().tristanMoneyBalance);
		// A second press with slot 0 now empty adds nothing, and once the slot is valued again
		// itemValue drops to 0.
		game.run("press 6");
		assertEquals(17, game.player().tristanMoneyBalance);
		assertTrue(game.slot(0).m_41619_());
		assertTrue(game.run("wait 3", "screen").contains("text \"$17.0\" at 149,22\n"));
		assertEquals(0, game.player().itemValue);
	}

	@Test
	void depositedNotesLeaveThePhysicalMoneyAndIngotsDoNot() throws Exception {
		TestGame game = new TestGame(world, "PhysicalTristanMoney=500", "").openAtm();
		// Ten gold ingots (20 at the default rate of 2) leave PhysicalTristanMoney at 500. Three
		// 50 notes then remove 150 from it and bring the balance to 20 + 150 = 170.
		game.run("put 0 minecraft:gold_ingot 10", "wait 3", "press 6", "wait 3");
		assertEquals(500, game.world().PhysicalTristanMoney);
		game.run("put 0 tristan_money:tristan_50 3", "wait 3", "press 6", "wait 3");
		assertEquals(350, game.world().PhysicalTristanMoney);
		assertEquals(170, game.player().tristanMoneyBalance);
	}

	@Test
	void eachWithdrawButtonHandsOutItsNoteIntoItsSlot() throws Exception {
		TestGame game = new TestGame(world, "", "tristanMoneyBalance=400").openAtm();
		Item[] notes = { TristanMoneyModItems.TRISTAN_1.get(), TristanMoneyModItems.TRISTAN_5.get(), TristanMoneyModItems.TRISTAN_10.get(), TristanMoneyModItems.TRISTAN_20.get(),
				TristanMoneyModItems.TRISTAN_50.get(), TristanMoneyModItems.TRISTAN_100.get() };
		for (int button = 0; button < 6; button++) {
			// Each button is pressed twice, so its slot button+1 ends with two notes of that
			// button's value.
			game.run("press " + button, "press " + button);
			assertSame(notes[button], game.slot(button + 1).m_41720_());
			assertEquals(2, game.slot(button + 1).m_41613_());
		}
		// One note of each value totals 1+5+10+20+50+100 = 186, so two rounds leave 400 − 372 =
		// 28, which the screen shows as $28.0.
		assertEquals(400 - 2 * 186, game.player().tristanMoneyBalance);
		assertEquals(2 * 186, game.world().PhysicalTristanMoney);
		assertTrue(game.run("screen").contains("text \"$28.0\" at 149,22\n"));
	}

	@Test
	void withdrawIsRefusedWhenTheBalanceIsShortOrTheSlotHoldsSixtyFourOrAnotherItem() throws Exception {
		TestGame game = new TestGame(world, "", "tristanMoneyBalance=150").openAtm();
		// With a balance of 150, each press is refused. Button 0 fails because slot 1 already
		// holds 64 notes, and button 2 because slot 3 holds 64. Button 1 fails because slot 2
		// holds diamonds, and button 5 because slot 6 holds 50 notes.
		game.run("put 1 tristan_money:tristan_1 64", "put 3 tristan_money:tristan_10 64", "put 2 minecraft:diamond 63", "put 6 tristan_money:tristan_50 5", "wait 3", "press 0",
				"press 2", "press 1", "press 5");
		assertEquals(64, game.slot(1).m_41613_());
		assertEquals(64, game.slot(3).m_41613_());
		assertEquals("63 diamond, 5 tristan_50", game.slot(2).m_41613_() + " " + game.slot(2).m_41720_().getRegistryName().m_135815_() + ", " + game.slot(6).m_41613_() + " "
				+ game.slot(6).m_41720_().getRegistryName().m_135815_());
		assertEquals(150, game.player().tristanMoneyBalance);
		// After slot 6 is emptied, the first 100 note leaves 50 and the second is refused for a
		// short balance. One 50 note then leaves 0 and the next 50 is refused, so
		// PhysicalTristanMoney ends at 150.
		game.run("put 6 minecraft:air 0", "press 5", "press 5", "press 4", "press 4");
		assertEquals(1, game.slot(6).m_41613_());
		assertEquals(1, game.slot(5).m_41613_());
		assertEquals(0, game.player().tristanMoneyBalance);
		assertEquals(150, game.world().PhysicalTristanMoney);
	}

	@Test
	void payingTaxesTakesTheDebtFromTheBalanceOneTickLater() throws Exception {
		TestGame game = new TestGame(world, "", "tristanMoneyBalance=120\ntaxesOwed=50").openAtm();
		// Right after the press nothing has changed yet. On the next tick the debt is taken,
		// leaving 120 − 50 = 70 and taxesOwed at 0.
		game.run("press 7");
		assertEquals(50, game.player().taxesOwed);
		String screen = game.run("wait 1", "screen");
		assertEquals(70, game.player().tristanMoneyBalance);
		assertEquals(0, game.player().taxesOwed);
		assertTrue(screen.contains("text \"$70.0\" at 149,22\n") && screen.contains("text \"$0.0\" at 251,121\n"), screen);
	}

	@Test
	void payingTaxesIsRefusedWhenTheBalanceIsShort() throws Exception {
		TestGame game = new TestGame(world, "", "tristanMoneyBalance=49\ntaxesOwed=50").openAtm();
		// A balance of 49 against a debt of 50 leaves both unchanged even two ticks later.
		game.run("press 7", "wait 2");
		assertEquals(49, game.player().tristanMoneyBalance);
		assertEquals(50, game.player().taxesOwed);
	}
}
