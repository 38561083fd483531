/*
 * Registers the mod's items under the tristan_money namespace through one Forge deferred register:
 * six standalone items built by their own classes, plus a block item for the automated machine
 * block. Each supplier runs only when the register fires, not when these fields initialise, so
 * each RegistryObject resolves only after registration.
 */
package net.ixmefen.tristanmoney.init;

import net.ixmefen.tristanmoney.item.Tristan100Item;
import net.ixmefen.tristanmoney.item.Tristan10Item;
import net.ixmefen.tristanmoney.item.Tristan1Item;
import net.ixmefen.tristanmoney.item.Tristan20Item;
import net.ixmefen.tristanmoney.item.Tristan50Item;
import net.ixmefen.tristanmoney.item.Tristan5Item;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TristanMoneyModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "tristan_money");
	public static final RegistryObject<Item> TRISTAN_100 = REGISTRY.register("tristan_100", () -> new Tristan100Item());
	/**
	 * This line calls block() during static initialisation and reads TAB_TRISTAN_MONEY then, so
	 * TristanMoneyModTabs.load() must run before this class loads, or the block item gets a null
	 * tab.
	 */
	public static final RegistryObject<Item> AUTOMATED_TRISTAN_MACHINE = block(TristanMoneyModBlocks.AUTOMATED_TRISTAN_MACHINE, TristanMoneyModTabs.TAB_TRISTAN_MONEY);
	public static final RegistryObject<Item> TRISTAN_50 = REGISTRY.register("tristan_50", () -> new Tristan50Item());
	public static final RegistryObject<Item> TRISTAN_20 = REGISTRY.register("tristan_20", () -> new Tristan20Item());
	public static final RegistryObject<Item> TRISTAN_10 = REGISTRY.register("tristan_10", () -> new Tristan10Item());
	public static final RegistryObject<Item> TRISTAN_5 = REGISTRY.register("tristan_5", () -> new Tristan5Item());
	public static final RegistryObject<Item> TRISTAN_1 = REGISTRY.register("tristan_1", () -> new Tristan1Item());

	/**
	 * The item takes the block's registry path from m_135815_ on its id. block.get() stays inside
	 * the supplier because the block resolves only once blocks are registered.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
	}
}
