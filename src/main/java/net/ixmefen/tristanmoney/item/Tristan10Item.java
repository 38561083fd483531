package net.ixmefen.tristanmoney.item;

import net.ixmefen.tristanmoney.init.TristanMoneyModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Builds an item in the mod's tab with m_41487_(64) and common rarity. The tab must be loaded
 * before construction.
 */
public class Tristan10Item extends Item {
	public Tristan10Item() {
		super(new Item.Properties().m_41491_(TristanMoneyModTabs.TAB_TRISTAN_MONEY).m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
