/*
 * Registers the machine block as tristan_money:automated_tristan_machine, the name the block
 * entity type and the tests look it up by.
 */
package net.ixmefen.tristanmoney.init;

import net.ixmefen.tristanmoney.block.AutomatedTristanMachineBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TristanMoneyModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "tristan_money");
	/**
	 * The lambda defers building the block until the registry event runs.
	 */
	public static final RegistryObject<Block> AUTOMATED_TRISTAN_MACHINE = REGISTRY.register("automated_tristan_machine", () -> new AutomatedTristanMachineBlock());
}
