/*
 * Applies status effects to a player with unpaid taxes each time they right-click a block.
 * Mod.EventBusSubscriber puts the static handler on the Forge bus; it filters by hand and calls a
 * private execute, which the public overload also reaches with a null event. With taxesOwed above
 * zero, an else-if chain on daysPast picks one tier, and the tier sets how many effects are given
 * and how high their amplifiers go. Every effect lasts 5000 ticks, with ambient false and visible
 * true.
 */
package net.ixmefen.tristanmoney.procedures;

import javax.annotation.Nullable;

import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TaxesEffectProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// The event is skipped unless its hand equals the player's m_7655_(), so only that hand's
		// right-click counts.
		if (event.getHand() != event.getPlayer().m_7655_())
			return;
		execute(event, event.getWorld(), event.getPlayer());
	}

	/**
	 * Lets other code run the same check without an event by passing null, which the private
	 * method never reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * The event parameter is accepted but unused; only world and entity decide the outcome.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// No effects at all unless taxesOwed is strictly above zero.
		if ((entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new TristanMoneyModVariables.PlayerVariables())).taxesOwed > 0) {
			// Thresholds are checked from highest to lowest, so only the first one passed applies;
			// 20 days exactly goes to the over-15 tier, and 0 or fewer days gives nothing.
			if (TristanMoneyModVariables.MapVariables.get(world).daysPast > 20) {
				// Over 20 days: five effects, amplifiers 1 through 5, with f_19597_ always given
				// the largest amplifier of its tier.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 5000, 1, false, true));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 5000, 2, false, true));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 5000, 3, false, true));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 5000, 4, false, true));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5000, 5, false, true));
			} else if (TristanMoneyModVariables.MapVariables.get(world).daysPast > 15) {
				// Over 15 days: four effects with amplifiers 1 to 4, and no f_19614_.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 5000, 1, false, true));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 5000, 2, false, true));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 5000, 3, false, true));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5000, 4, false, true));
			} else if (TristanMoneyModVariables.MapVariables.get(world).daysPast > 10) {
				// Example: daysPast 11 misses the two higher tiers and gets f_19612_ at 1,
				// f_19599_ at 2 and f_19597_ at 3.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 5000, 1, false, true));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 5000, 2, false, true));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5000, 3, false, true));
			} else if (TristanMoneyModVariables.MapVariables.get(world).daysPast > 5) {
				// Over 5 days: f_19599_ at amplifier 1 and f_19597_ at amplifier 2.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 5000, 1, false, true));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5000, 2, false, true));
			} else if (TristanMoneyModVariables.MapVariables.get(world).daysPast > 0) {
				// Above 0 and at most 5 days: f_19597_ alone at amplifier 1.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5000, 1, false, true));
			}
		}
	}
}
