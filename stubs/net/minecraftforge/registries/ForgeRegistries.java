// Stand-in for Forge: the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only these four registries exist here, while Forge has many more.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(Block.class);
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(Item.class);
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new IForgeRegistry<>(BlockEntityType.class);
	public static final IForgeRegistry<MenuType<?>> CONTAINERS = new IForgeRegistry<>(MenuType.class);
}
