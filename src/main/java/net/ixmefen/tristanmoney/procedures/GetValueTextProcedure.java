/*
 * Formats the entity's itemValue as dollar text; a null entity gives an empty string, and an
 * entity without the capability shows the default of a fresh PlayerVariables.
 */
package net.ixmefen.tristanmoney.procedures;

import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.world.entity.Entity;

public class GetValueTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "$" + (entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new TristanMoneyModVariables.PlayerVariables())).itemValue;
	}
}
