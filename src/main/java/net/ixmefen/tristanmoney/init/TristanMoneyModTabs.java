/*
 * Holds the mod's single creative tab, built only when load() runs. Until then the field is null,
 * so any code that reads it must run afterwards.
 */
package net.ixmefen.tristanmoney.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TristanMoneyModTabs {
	public static CreativeModeTab TAB_TRISTAN_MONEY;

	public static void load() {
		TAB_TRISTAN_MONEY = new CreativeModeTab("tabtristan_money") {
			@Override
			public ItemStack m_6976_() {
				// The icon is fetched through the registry handle at call time, which works only
				// after the item is registered.
				return new ItemStack(TristanMoneyModItems.TRISTAN_100.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
