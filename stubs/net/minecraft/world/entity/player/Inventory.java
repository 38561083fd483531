// Stand-in for Minecraft: the player's 36 inventory stacks (0 to 8 the hotbar).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final Player f_35978_;
	private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	@Override
	public ItemStack m_8020_(int index) {
		return items.get(index);
	}

	@Override
	public void m_6836_(int index, ItemStack stack) {
		items.set(index, stack);
	}

	/**
	 * Empty here; Minecraft's Inventory counts each change.
	 */
	@Override
	public void m_6596_() {
	}
}
