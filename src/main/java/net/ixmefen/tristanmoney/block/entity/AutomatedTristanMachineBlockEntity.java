/*
 * Backs the machine slots of ATMMenu: each of those slots reads and replaces one entry of a single
 * list, chosen by index.
 */
package net.ixmefen.tristanmoney.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ixmefen.tristanmoney.init.TristanMoneyModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the ATM's 7 stacks: slot 0 takes the deposit, slots 1 to 6 receive the withdrawn notes.
 */
public class AutomatedTristanMachineBlockEntity extends BlockEntity implements Container {
	/**
	 * The list is sized once and is only ever changed entry by entry, so its size stays seven. An
	 * index outside 0 to 6 throws IndexOutOfBoundsException in both get and set.
	 */
	private final List<ItemStack> stacks = new ArrayList<>(Collections.nCopies(7, ItemStack.f_41583_));

	public AutomatedTristanMachineBlockEntity(BlockPos pos, BlockState state) {
		super(TristanMoneyModBlockEntities.AUTOMATED_TRISTAN_MACHINE.get(), pos, state);
	}

	@Override
	public ItemStack m_8020_(int index) {
		return stacks.get(index);
	}

	@Override
	public void m_6836_(int index, ItemStack stack) {
		// The given stack object is stored as it is, replacing whatever was at that index.
		stacks.set(index, stack);
	}
}
