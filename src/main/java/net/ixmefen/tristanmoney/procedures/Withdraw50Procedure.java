/*
 * Withdraws fifty units of a player's balance as a TRISTAN_50 item placed in slot 5 of the menu
 * they have open. It goes ahead only when the balance is at least 50 and the slot passes the stack
 * check below; otherwise it returns without changing anything. On success the slot is replaced
 * with a stack one larger. Then the player capability's balance is lowered by 50 and synced, and
 * the world's PhysicalTristanMoney total is raised by 50 and synced, so one item accounts for
 * fifty units on both sides.
 */
package net.ixmefen.tristanmoney.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.ixmefen.tristanmoney.init.TristanMoneyModItems;
import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Withdraw50Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The negated less-than lets a balance of exactly 50 through but stops 49.5. If the
		// capability is absent, the value is read from a new PlayerVariables instead.
		if (!((entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TristanMoneyModVariables.PlayerVariables())).tristanMoneyBalance < 50)) {
			// the open menu exposes its slots as a Supplier of a slot-index map
			if ((new Object() {
				// Returns the count in the given slot, or 0 when the entity is not a server player
				// or its menu offers no slot map.
				public int getAmount(int sltid) {
					if (entity instanceof ServerPlayer _plr) {
						AbstractContainerMenu _menu = _plr.f_36096_;
						if (_menu instanceof Supplier<?> _slots && _slots.get() instanceof Map<?, ?> _slotMap) {
							ItemStack _stk = ((Slot) _slotMap.get(sltid)).m_7993_();
							if (_stk != null)
								return _stk.m_41613_();
						}
					}
					return 0;
				}
			}.getAmount(5)) < 64 && !(entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier<?> _menu && _menu.get() instanceof Map<?, ?> _slotMap
					&& !((Slot) _slotMap.get(5)).m_7993_().m_41619_() && ((Slot) _slotMap.get(5)).m_7993_().m_41720_() != TristanMoneyModItems.TRISTAN_50.get())) {
				// Reached only while slot 5 holds fewer than 64 and no other item. Otherwise nothing
				// changes, including the balance.
				if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _slots) {
					ItemStack _setstack = new ItemStack(TristanMoneyModItems.TRISTAN_50.get());
					// One more than the current count, so a slot holding 63 becomes 64.
					_setstack.m_41764_((new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof ServerPlayer _plr) {
								AbstractContainerMenu _menu = _plr.f_36096_;
								if (_menu instanceof Supplier<?> _slots && _slots.get() instanceof Map<?, ?> _slotMap) {
									ItemStack _stk = ((Slot) _slotMap.get(sltid)).m_7993_();
									if (_stk != null)
										return _stk.m_41613_();
								}
							}
							return 0;
						}
					}.getAmount(5)) + 1);
					((Slot) _slots.get(5)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				{
					// Re-reads the balance and subtracts 50, e.g. 120 becomes 70; the assignment
					// and sync below run only when the capability is present.
					double _setval = ((entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TristanMoneyModVariables.PlayerVariables())).tristanMoneyBalance - 50);
					entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.tristanMoneyBalance = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					TristanMoneyModVariables.MapVariables.get(world).PhysicalTristanMoney += 50;
					TristanMoneyModVariables.MapVariables.get(world).syncData(world);
				}
			}
		}
	}
}
