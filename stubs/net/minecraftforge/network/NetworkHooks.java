// Stand-in for Forge: opens a menu on the server and, as the packet Forge sends would, the same
// menu and its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	private static int containerCounter;

	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		int windowId = containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
		player.f_36096_ = menu;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
		Minecraft client = Minecraft.m_91087_();
		LocalPlayer clientPlayer = client.f_91074_;
		AbstractContainerMenu clientMenu = menu.m_6772_().create(windowId, clientPlayer.m_150109_(), extraData);
		clientPlayer.f_36096_ = clientMenu;
		client.m_91152_(MenuScreens.create(clientMenu, clientPlayer.m_150109_(), containerSupplier.m_5446_()));
	}
}
