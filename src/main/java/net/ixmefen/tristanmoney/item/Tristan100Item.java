package net.ixmefen.tristanmoney.item;

import net.ixmefen.tristanmoney.init.TristanMoneyModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Builds an item in the mod's tab with m_41487_(64) and epic rarity. On the client, m_5812_
 * returns true for every stack. The tab is read at construction, so it must already be loaded.
 */
public class Tristan100Item extends Item {
	public Tristan100Item() {
		super(new Item.Properties().m_41491_(TristanMoneyModTabs.TAB_TRISTAN_MONEY).m_41487_(64).m_41497_(Rarity.EPIC));
	}
	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}
}
