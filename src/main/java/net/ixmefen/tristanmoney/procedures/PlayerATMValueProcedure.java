/*
 * Formats the entity's tristanMoneyBalance as dollar text, returning an empty string for a null
 * entity and the default of a fresh PlayerVariables when the capability is absent.
 */
package net.ixmefen.tristanmoney.procedures;

import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.world.entity.Entity;

public class PlayerATMValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "$" + (entity.getCapability(TristanMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new TristanMoneyModVariables.PlayerVariables())).tristanMoneyBalance;
	}
}
