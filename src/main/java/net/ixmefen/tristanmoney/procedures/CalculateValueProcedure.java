/*
 * Works out, a few server ticks after being called, what the stack in slot 0 of a ServerPlayer's
 * f_36096_ is worth, and stores that worth as itemValue in the player's
 * PLAYER_VARIABLES_CAPABILITY. execute builds an anonymous object and calls its start method,
 * which subscribes the object to the Forge event bus. The object's tick handler counts END-phase
 * server ticks and calls run once the count reaches the wait. run matches slot 0's item to a rate
 * and multiplies the stack count by that rate. It then writes and syncs itemValue and unsubscribes
 * the object. The rate is a per-world MapVariables value for four Items entries, or a fixed 1, 5,
 * 10, 20, 50 or 100 for the TRISTAN items. DepositProcedure later reads itemValue and resets it.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CalculateValueProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Evaluates slot 0 of the open menu once, after a delay of a few server ticks
		new Object() {
			// Counts END-phase server ticks seen since start subscribed this object, and is
			// compared against waitTicks on every tick.
			private int ticks = 0;
			// Stored as a float although start receives an int; with the 3 passed at the bottom,
			// run fires on the third counted tick.
			private float waitTicks;
			// This field shadows the outer world parameter, so the MapVariables lookups inside run
			// read the level that start was given.
			private LevelAccessor world;

			// Sets the wait and subscribes this object, so its @SubscribeEvent tick method
			// receives every server tick until run unsubscribes it.
			public void start(LevelAccessor world, int waitTicks) {
				this.waitTicks = waitTicks;
				MinecraftForge.EVENT_BUS.register(this);
				this.world = world;
			}

			@SubscribeEvent
			public void tick(TickEvent.ServerTickEvent event) {
				// ServerTickEvent arrives once in a START phase and once in an END phase per tick;
				// counting only END gives one increment per tick, so a wait of 3 spans three full
				// ticks.
				if (event.phase == TickEvent.Phase.END) {
					this.ticks += 1;
					// Because the test is >= rather than ==, run still fires if ticks has gone
					// past the wait; once run unsubscribes, no further ticks reach this handler.
					if (this.ticks >= this.waitTicks)
						run();
				}
			}

			// Runs a chain of else-if tests on the item of slot 0's stack, and the first test that
			// matches decides the rate. Each test reads slot 0 through f_36096_ again rather than
			// reusing an earlier read. When no test matches, itemValue is set to 0.
			private void run() {
				// When the entity is not a ServerPlayer, or its f_36096_ is not a Supplier that
				// yields a Map, the ternary tests ItemStack.f_41583_ in place of slot 0. A match
				// with Items.f_42416_ is priced with the per-world iron_value.
				if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
						&& ((Supplier) _plr.f_36096_).get() instanceof Map
								? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_() == Items.f_42416_) {
					{
						// getAmount repeats the Supplier-of-Map checks and returns the count of
						// the stack in slot sltid. It returns 0 when a check fails or the slot
						// yields null. For example, 8 items with an iron_value of 2.5 give 20.0.
						double _setval = new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof ServerPlayer _player) {
									if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
								// Returning zero here stores an itemValue of 0 when the entity or
								// its f_36096_ no longer has the expected shape, instead of
								// throwing.
								return 0;
							}
						}.getAmount(0)
								* TristanMoneyModVariables.MapVariables.get(world).iron_value;
						// ifPresent writes nothing when the capability is absent. Every branch
						// calls syncPlayerVariables right after the assignment, so the stored
						// value and its synced copy change together.
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
						&& ((Supplier) _plr.f_36096_).get() instanceof Map
								? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_() == Items.f_42417_) {
					{
						// A match with Items.f_42417_ is priced with gold_value; the steps are
						// otherwise the same as in the branch above.
						double _setval = new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof ServerPlayer _player) {
									if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
								return 0;
							}
						}.getAmount(0)
								* TristanMoneyModVariables.MapVariables.get(world).gold_value;
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
						&& ((Supplier) _plr.f_36096_).get() instanceof Map
								? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_() == Items.f_42415_) {
					{
						// A match with Items.f_42415_ is priced with diamond_value.
						double _setval = new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof ServerPlayer _player) {
									if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
								return 0;
							}
						}.getAmount(0)
								* TristanMoneyModVariables.MapVariables.get(world).diamond_value;
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
						&& ((Supplier) _plr.f_36096_).get() instanceof Map
								? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_() == Items.f_42418_) {
					{
						// A match with Items.f_42418_ is priced with netherite_value, the last of
						// the four rates read from MapVariables.
						double _setval = new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof ServerPlayer _player) {
									if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
								return 0;
							}
						}.getAmount(0)
								* TristanMoneyModVariables.MapVariables.get(world).netherite_value;
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
						&& ((Supplier) _plr.f_36096_).get() instanceof Map
								? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_() == TristanMoneyModItems.TRISTAN_1.get()) {
					{
						// TRISTAN items have fixed face values instead of a per-world rate. Here
						// the count is multiplied by 1, and the int result is widened to the
						// double _setval.
						double _setval = new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof ServerPlayer _player) {
									if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
								return 0;
							}
						}.getAmount(0) * 1;
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
						&& ((Supplier) _plr.f_36096_).get() instanceof Map
								? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_() == TristanMoneyModItems.TRISTAN_5.get()) {
					{
						// Fixed rate of 5 per item, so a stack of 4 gives 20.
						double _setval = new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof ServerPlayer _player) {
									if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
								return 0;
							}
						}.getAmount(0) * 5;
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
						&& ((Supplier) _plr.f_36096_).get() instanceof Map
								? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_() == TristanMoneyModItems.TRISTAN_10.get()) {
					{
						// Fixed rate of 10 per item, so 3 items give 30.
						double _setval = new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof ServerPlayer _player) {
									if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
								return 0;
							}
						}.getAmount(0) * 10;
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
						&& ((Supplier) _plr.f_36096_).get() instanceof Map
								? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_() == TristanMoneyModItems.TRISTAN_20.get()) {
					{
						// Fixed rate of 20 per item, so 2 items give 40.
						double _setval = new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof ServerPlayer _player) {
									if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
								return 0;
							}
						}.getAmount(0) * 20;
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
						&& ((Supplier) _plr.f_36096_).get() instanceof Map
								? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_() == TristanMoneyModItems.TRISTAN_50.get()) {
					{
						// Fixed rate of 50 per item.
						double _setval = new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof ServerPlayer _player) {
									if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
								return 0;
							}
						}.getAmount(0) * 50;
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier
						&& ((Supplier) _plr.f_36096_).get() instanceof Map
								? ((Slot) ((Map) ((Supplier) _plr.f_36096_).get()).get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_() == TristanMoneyModItems.TRISTAN_100.get()) {
					{
						// Fixed rate of 100 per item, the largest TRISTAN multiplier handled here.
						double _setval = new Object() {
							public int getAmount(int sltid) {
								if (entity instanceof ServerPlayer _player) {
									if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
										ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
										if (stack != null)
											return stack.m_41613_();
									}
								}
								return 0;
							}
						}.getAmount(0) * 100;
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else {
					{
						// Zero means an empty slot, or an item without a value, deposits nothing.
						entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.itemValue = 0;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// Unsubscribing stops further ticks from reaching this object, so each call to
				// execute values slot 0 one time.
				MinecraftForge.EVENT_BUS.unregister(this);
			}
		}.start(world, 3);
	}
}
