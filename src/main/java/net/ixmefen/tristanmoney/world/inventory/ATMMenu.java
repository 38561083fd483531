/*
 * Builds the ATM container from the position in the buffer: it looks up the block entity there as
 * a Container, then adds seven machine slots before the 36 player slots, 43 in all. customSlots
 * keeps the seven machine Slot objects by index for callers of get().
 */
package net.ixmefen.tristanmoney.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.ixmefen.tristanmoney.init.TristanMoneyModMenus;
import net.ixmefen.tristanmoney.procedures.CalculateValueProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;

/**
 * The ATM's menu: slots 0 to 6 over the machine's block entity, then the player's inventory. The
 * procedures reach slots 0 to 6 through get().
 */
public class ATMMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public final int x, y, z;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public ATMMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(TristanMoneyModMenus.ATM, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		BlockPos pos = extraData.m_130135_();
		this.x = pos.m_123341_();
		this.y = pos.m_123342_();
		this.z = pos.m_123343_();
		// Both sides build this menu from the same position, so each wraps its own block entity at
		// that position. If something that is not a Container sits there, the cast throws
		// ClassCastException.
		Container machine = (Container) this.world.m_7702_(pos);
		// Anything put into slot 0 is valued again on the server.
		this.customSlots.put(0, this.m_38897_(new Slot(machine, 0, 96, 50) {
			@Override
			public void m_6654_() {
				super.m_6654_();
				if (!world.f_46443_)
					CalculateValueProcedure.execute(world, entity);
			}
		}));
		// Slots 1 to 6 sit in one row at y 84, 18 pixels apart: slot n is at x 200 + 18(n-1), so
		// slot 1 is at 200 and slot 6 at 290.
		for (int n = 1; n < 7; n++)
			this.customSlots.put(n, this.m_38897_(new Slot(machine, n, 200 + 18 * (n - 1), 84)));
		// Player inventory indices 9 to 35 fill three rows from y 132, at index col + (row+1)*9.
		// For example, row 2, column 4 is index 31, drawn at 80,168.
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.m_38897_(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 132 + row * 18));
		// Indices 0 to 8 take the row at y 190, below the three rows above.
		for (int col = 0; col < 9; col++)
			this.m_38897_(new Slot(inv, col, 8 + col * 18, 190));
	}

	/**
	 * Returns the map itself, so callers work on these Slot objects directly. Its keys are 0 to 6.
	 */
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
