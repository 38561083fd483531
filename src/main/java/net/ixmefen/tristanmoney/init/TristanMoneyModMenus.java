/*
 * Creates the ATM menu type and registers it as tristan_money:atm when the mod-bus registry event
 * for menu types fires.
 */
package net.ixmefen.tristanmoney.init;

import net.ixmefen.tristanmoney.world.inventory.ATMMenu;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TristanMoneyModMenus {
	/**
	 * IForgeMenuType.create takes the buffer constructor, so the client rebuilds ATMMenu from the
	 * position that NetworkHooks.openGui sends.
	 */
	public static final MenuType<ATMMenu> ATM = IForgeMenuType.create(ATMMenu::new);

	@SubscribeEvent
	public static void registerMenus(RegistryEvent.Register<MenuType<?>> event) {
		event.getRegistry().register(ATM.setRegistryName(new ResourceLocation("tristan_money", "atm")));
	}
}
