/*
 * Defines the machine block, which creates one AutomatedTristanMachineBlockEntity per placed block
 * and opens an ATMMenu through NetworkHooks when a server player interacts with it. The block
 * position is carried in a FriendlyByteBuf, so the menu built on the server and the one rebuilt on
 * the client look up the block entity at the same place.
 */
package net.ixmefen.tristanmoney.block;

import io.netty.buffer.Unpooled;

import net.ixmefen.tristanmoney.block.entity.AutomatedTristanMachineBlockEntity;
import net.ixmefen.tristanmoney.world.inventory.ATMMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class AutomatedTristanMachineBlock extends Block implements EntityBlock {
	public AutomatedTristanMachineBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The menu is opened on the server only; NetworkHooks hands the position to the client.
		if (entity instanceof ServerPlayer player) {
			NetworkHooks.openGui(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The title is a translation key, and LoadTest checks that the language file
					// gives it a name.
					return new TranslatableComponent("block.tristan_money.automated_tristan_machine");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu gets a new buffer that holds only pos, which is what
					// ATMMenu's constructor reads first, so the server reads the position the same
					// way the client does.
					return new ATMMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		// SUCCESS is returned on both sides, including the client, where no menu is opened here.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each call builds a fresh entity whose seven stacks start empty.
		return new AutomatedTristanMachineBlockEntity(pos, state);
	}
}
