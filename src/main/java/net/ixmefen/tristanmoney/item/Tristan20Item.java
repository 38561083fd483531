package net.ixmefen.tristanmoney.item;

import net.ixmefen.tristanmoney.init.TristanMoneyModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Builds an item in the mod's tab with m_41487_(64) and uncommon rarity. The tab must be loaded
 * before construction.
 */
public class Tristan20Item extends Item {
	public Tristan20Item() {
		super(new Item.Properties().m_41491_(TristanMoneyModTabs.TAB_TRISTAN_MONEY).m_41487_(64).m_41497_(Rarity.UNCOMMON));
	}
}
