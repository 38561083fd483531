/*
 * Checks what loading the mod registers, using a TestGame only for its start-up. The first test
 * expects seven items in the tristan_money namespace, each with a translated name. It also checks
 * the six notes, the machine block with its item and block entity type, the menu type and the
 * player capability. The second test compares the creative tab's printed contents with a fixed
 * listing.
 */
package net.ixmefen.tristanmoney;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.ixmefen.tristanmoney.block.AutomatedTristanMachineBlock;
import net.ixmefen.tristanmoney.block.entity.AutomatedTristanMachineBlockEntity;
import net.ixmefen.tristanmoney.init.TristanMoneyModMenus;
import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

class LoadTest {
	private static final ResourceLocation MACHINE = new ResourceLocation("tristan_money", "automated_tristan_machine");

	@Test
	void loadingRegistersTheNotesTheMachineItsMenuAndTheCapability(@TempDir Path world) throws Exception {
		new TestGame(world, "", "");
		List<Item> items = ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.getRegistryName().m_135827_().equals("tristan_money")).toList();
		// The seven are the six notes plus the machine's block item.
		assertEquals(7, items.size());
		for (Item item : items) {
			// Block items use a key starting with block. and other items one starting with item. A
			// key with no translation comes back unchanged from getString, which fails the check.
			String key = (item instanceof BlockItem ? "block." : "item.") + "tristan_money." + item.getRegistryName().m_135815_();
			assertNotEquals(key, new TranslatableComponent(key).getString(), "en_us.json names " + key);
		}
		for (int note : new int[] { 1, 5, 10, 20, 50, 100 })
			assertInstanceOf(Item.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("tristan_money", "tristan_" + note)));
		Block block = ForgeRegistries.BLOCKS.getValue(MACHINE);
		assertInstanceOf(AutomatedTristanMachineBlock.class, block);
		// The item registered under the machine's name must be a BlockItem whose m_40614_ is the
		// very block registered under that name.
		assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(MACHINE)).m_40614_());
		// The registered type must build an AutomatedTristanMachineBlockEntity, whatever position
		// it is given.
		assertInstanceOf(AutomatedTristanMachineBlockEntity.class, ForgeRegistries.BLOCK_ENTITIES.getValue(MACHINE).m_155264_(new BlockPos(0, 0, 0), block.m_49966_()));
		assertSame(TristanMoneyModMenus.ATM, ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("tristan_money", "atm")));
		assertTrue(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY.isRegistered());
	}

	@Test
	void theCreativeTabShowsTheHundredNoteAndHoldsTheNotesAndTheMachine(@TempDir Path world) throws Exception {
		// The tab order and each rarity are part of the expected output, and only the 100 note
		// glows and serves as the icon.
		assertEquals("""
				tab Tristan Money, icon tristan_money:tristan_100
				  tristan_money:tristan_100 stacks to 64, EPIC, glows
				  tristan_money:automated_tristan_machine stacks to 64, COMMON
				  tristan_money:tristan_50 stacks to 64, RARE
				  tristan_money:tristan_20 stacks to 64, UNCOMMON
				  tristan_money:tristan_10 stacks to 64, COMMON
				  tristan_money:tristan_5 stacks to 64, COMMON
				  tristan_money:tristan_1 stacks to 64, COMMON
				""", new TestGame(world, "", "").run("tab"));
	}
}
