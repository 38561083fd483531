/*
 * Prefixes the world-wide netherite_value from MapVariables with a dollar sign, giving the display
 * text for that shared price.
 */
package net.ixmefen.tristanmoney.procedures;

import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ReturnNetheriteValueProcedure {
	public static String execute(LevelAccessor world) {
		return "$" + TristanMoneyModVariables.MapVariables.get(world).netherite_value;
	}
}
