// Stand-in for Forge: a player clicking a block, with the hand used.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class PlayerInteractEvent extends PlayerEvent {
	private final InteractionHand hand;

	PlayerInteractEvent(Player player, InteractionHand hand) {
		super(player);
		this.hand = hand;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public Level getWorld() {
		return getPlayer().f_19853_;
	}

	public static class RightClickBlock extends PlayerInteractEvent {
		/**
		 * The position and hit are dropped here; Forge's event keeps them.
		 */
		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
			super(player, hand);
		}
	}

	public static class LeftClickBlock extends PlayerInteractEvent {
		/**
		 * The position and face are dropped; Forge keeps them.
		 */
		public LeftClickBlock(Player player, BlockPos pos, Direction face) {
			super(player, InteractionHand.MAIN_HAND);
		}
	}
}
