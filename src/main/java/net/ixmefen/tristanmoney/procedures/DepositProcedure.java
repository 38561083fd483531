/*
 * Credits the value stored by CalculateValueProcedure to the player's tristanMoneyBalance and
 * consumes the item that earned it. It acts only when itemValue is positive, and the steps must
 * run in order. First it adds itemValue to the balance. Next, if slot 0 holds a TRISTAN item, it
 * subtracts itemValue from the world's PhysicalTristanMoney. It then replaces slot 0 with
 * ItemStack.f_41583_ and finally resets itemValue to 0. Both the supply update and the slot test
 * read state that the later steps overwrite, which is why the order matters.
 */
package net.ixmefen.tristanmoney.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.ixmefen.tristanmoney.init.TristanMoneyModItems;
import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class DepositProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When the capability is absent, orElse supplies a fresh PlayerVariables, so the test
		// reads that object's itemValue instead of failing. A value of zero or below skips the
		// whole deposit.
		if ((entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new TristanMoneyModVariables.PlayerVariables()).itemValue > 0)) {
			{
				// The new balance is itemValue plus the current balance, for example 50 + 120 =
				// 170. It is computed before the write, so the ifPresent lambda only assigns it.
				double _setval = (entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new TristanMoneyModVariables.PlayerVariables()).itemValue
						+ (entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new TristanMoneyModVariables.PlayerVariables()).tristanMoneyBalance));
				entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.tristanMoneyBalance = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			// Deposited banknotes leave the physical money supply
			if (((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
					&& ((Supplier) _plr.f_36096_).get() instanceof Map)
							? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
							: ItemStack.f_41583_)
							.m_41720_() == TristanMoneyModItems.TRISTAN_1.get()
					|| ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
							&& ((Supplier) _plr.f_36096_).get() instanceof Map)
									? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
									: ItemStack.f_41583_)
									.m_41720_() == TristanMoneyModItems.TRISTAN_5.get()
					|| ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
							&& ((Supplier) _plr.f_36096_).get() instanceof Map)
									? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
									: ItemStack.f_41583_)
									.m_41720_() == TristanMoneyModItems.TRISTAN_10.get()
					|| ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
							&& ((Supplier) _plr.f_36096_).get() instanceof Map)
									? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
									: ItemStack.f_41583_)
									.m_41720_() == TristanMoneyModItems.TRISTAN_20.get()
					|| ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
							&& ((Supplier) _plr.f_36096_).get() instanceof Map)
									? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
									: ItemStack.f_41583_)
									.m_41720_() == TristanMoneyModItems.TRISTAN_50.get()
					|| ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
							&& ((Supplier) _plr.f_36096_).get() instanceof Map)
									? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
									: ItemStack.f_41583_)
									.m_41720_() == TristanMoneyModItems.TRISTAN_100.get()) {
				{
					// This reads itemValue before it is reset at the end. For 5 TRISTAN_10 items
					// the supply drops by 50, while items priced by a MapVariables rate leave it
					// unchanged. syncData follows to propagate the changed world value.
					TristanMoneyModVariables.MapVariables.get(world).PhysicalTristanMoney -= entity
							.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new TristanMoneyModVariables.PlayerVariables()).itemValue;
					TristanMoneyModVariables.MapVariables.get(world).syncData(world);
				}
			}
			// Slot 0 is emptied only for a ServerPlayer whose menu is a Supplier of a Map.
			if ((entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier
					&& ((Supplier) _player.f_36096_).get() instanceof Map)) {
				((Slot) ((Map) ((Supplier) _player.f_36096_).get()).get(0)).m_5852_(ItemStack.f_41583_);
				_player.f_36096_.m_38946_();
			}
			// The value is spent, so a second press before slot 0 is valued again adds nothing.
			entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.itemValue = 0;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
