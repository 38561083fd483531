/*
 * Settles a player's tax debt when the balance covers taxesOwed at call time, but defers the
 * actual deduction to the end of the next server tick through a one-shot listener on the Forge
 * event bus. That listener subtracts the debt, sets taxesOwed to 0 and calls syncPlayerVariables
 * after each change, then unregisters itself. A balance below the debt leaves both values as they
 * are.
 */
package net.ixmefen.tristanmoney.procedures;

import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PayTaxesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Equal values pass this check, so a balance of 30 and a debt of 30 end at a balance of 0.
		if ((entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new TristanMoneyModVariables.PlayerVariables())).tristanMoneyBalance >= (entity
						.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new TristanMoneyModVariables.PlayerVariables())).taxesOwed) {
			{
				new Object() {
							private int ticks = 0;
							private float waitTicks;
							private LevelAccessor world;

							// Registering this instance makes tick receive server ticks; with
							// waitTicks 1 the work runs at the first tick end after the call.
							public void start(LevelAccessor world, int waitTicks) {
								this.waitTicks = waitTicks;
								MinecraftForge.EVENT_BUS.register(this);
								this.world = world;
							}

							@SubscribeEvent
							public void tick(TickEvent.ServerTickEvent event) {
								// Counting only the END phase means each server tick adds one to
								// ticks, not two.
								if (event.phase == TickEvent.Phase.END) {
									this.ticks += 1;
									if (this.ticks >= this.waitTicks)
										run();
								}
							}

							private void run() {
								{
									// Balance and debt are read again here, a tick after the
									// check, so the subtraction uses the values held then; e.g. a
									// balance of 50 and a debt of 30 give 20.
									double _setval = (entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new TristanMoneyModVariables.PlayerVariables())).tristanMoneyBalance
											- (entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new TristanMoneyModVariables.PlayerVariables())).taxesOwed;
									entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.tristanMoneyBalance = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								{
									entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										// Zeroing taxesOwed after the subtraction ends the debt,
										// so a later call subtracts nothing.
										capability.taxesOwed = 0;
										capability.syncPlayerVariables(entity);
									});
								}
								// Unregistering stops further tick events, so each execute call
								// pays at most once.
								MinecraftForge.EVENT_BUS.unregister(this);
							}
						}
						.start(world, 1);
			}
		}
	}
}
