/*
 * Registers the machine's block entity type under the tristan_money namespace, tying the
 * AutomatedTristanMachineBlockEntity constructor to the registered machine block.
 */
package net.ixmefen.tristanmoney.init;

import net.ixmefen.tristanmoney.block.entity.AutomatedTristanMachineBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TristanMoneyModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "tristan_money");
	/**
	 * The supplier calls get() on the block's RegistryObject, so it can only run once the block
	 * registry has been filled.
	 */
	public static final RegistryObject<BlockEntityType<?>> AUTOMATED_TRISTAN_MACHINE = REGISTRY.register("automated_tristan_machine",
			() -> BlockEntityType.Builder.m_155273_(AutomatedTristanMachineBlockEntity::new, TristanMoneyModBlocks.AUTOMATED_TRISTAN_MACHINE.get()).m_58966_(null));
}
