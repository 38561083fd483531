/*
 * Prefixes the world-wide iron_value from MapVariables with a dollar sign, giving the display text
 * for that shared price.
 */
package net.ixmefen.tristanmoney.procedures;

import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ReturnIronValueProcedure {
	public static String execute(LevelAccessor world) {
		return "$" + TristanMoneyModVariables.MapVariables.get(world).iron_value;
	}
}
