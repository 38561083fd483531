/*
 * On the client's mod-bus setup event, binds the ATM menu type from TristanMoneyModMenus to
 * ATMScreen's constructor through m_96206_.
 */
package net.ixmefen.tristanmoney.init;

import net.ixmefen.tristanmoney.client.gui.ATMScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TristanMoneyModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork moves the binding onto the main thread, because the setup event may run in
		// parallel with other mods.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(TristanMoneyModMenus.ATM, ATMScreen::new);
		});
	}
}
