/*
 * Withdraws one TRISTAN_100 item from the player's balance into slot 6 of the open menu, whose
 * slots come from a Supplier returning a Map keyed by slot id. Nothing happens when the balance is
 * under 100, when slot 6's amount is 64 or more, or when slot 6 holds a different item. Otherwise
 * a TRISTAN_100 stack one larger than before is written to slot 6. Then 100 is taken from the
 * balance and added to the world's PhysicalTristanMoney, with a sync call after each change.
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

public class Withdraw100Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A balance under 100 leaves everything unchanged; exactly 100 goes on to the withdrawal.
		if ((entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new TristanMoneyModVariables.PlayerVariables())).tristanMoneyBalance < 100) {
		} else if (new Object() {
			// Reads the amount of the stack in a slot, giving 0 when the entity isn't a
			// ServerPlayer or its menu isn't a Supplier of a Map; the map must hold the slot id,
			// or the call on a null Slot throws a NullPointerException.
			public int getAmount(int sltid) {
				if (entity instanceof ServerPlayer _plr) {
					AbstractContainerMenu _mi = _plr.f_36096_;
					if (_mi instanceof Supplier _mis) {
						Object _ms = _mis.get();
						if (_ms instanceof Map) {
							ItemStack _itemstack = ((Slot) ((Map) _ms).get(sltid)).m_7993_();
							if (_itemstack != null)
								return _itemstack.m_41613_();
						}
					}
				}
				return 0;
			}
		}.getAmount(6) >= 64 || entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _mis && _mis.get() instanceof Map _ms
				&& !((Slot) _ms.get(6)).m_7993_().m_41619_() && ((Slot) _ms.get(6)).m_7993_().m_41720_() != TristanMoneyModItems.TRISTAN_100.get()) {
			// Slot 6 is full or holds another item: nothing changes, including the balance.
		} else {
			if (entity instanceof ServerPlayer _player) {
				AbstractContainerMenu _ist = _player.f_36096_;
				if (_ist instanceof Supplier _slots && _slots.get() instanceof Map _slt) {
					// A new stack replaces the old one, sized one above the current amount: e.g.
					// an amount of 3 in slot 6 becomes a TRISTAN_100 stack set to 4.
					ItemStack _setstack = new ItemStack(TristanMoneyModItems.TRISTAN_100.get());
					_setstack.m_41764_(1 + new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof ServerPlayer _plr) {
								AbstractContainerMenu _mi = _plr.f_36096_;
								if (_mi instanceof Supplier _mis) {
									Object _ms = _mis.get();
									if (_ms instanceof Map) {
										ItemStack _itemstack = ((Slot) ((Map) _ms).get(sltid)).m_7993_();
										if (_itemstack != null)
											return _itemstack.m_41613_();
									}
								}
							}
							return 0;
						}
					}.getAmount(6));
					((Slot) _slt.get(6)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			{
				// The balance is read again and lowered by 100, e.g. 250 becomes 150, with
				// syncPlayerVariables called after the write.
				double _setval = (entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new TristanMoneyModVariables.PlayerVariables())).tristanMoneyBalance - 100;
				entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tristanMoneyBalance = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The world total rises by the same 100 the balance lost, and syncData runs after
				// the change.
				TristanMoneyModVariables.MapVariables.get(world).PhysicalTristanMoney += 100;
				TristanMoneyModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}
}
