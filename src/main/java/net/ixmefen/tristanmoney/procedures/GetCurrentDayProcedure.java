/*
 * Builds the label text for the world's day counter, rounding daysPast to the nearest whole
 * number, so 3.6 shows "Current Day: 4".
 */
package net.ixmefen.tristanmoney.procedures;

import net.ixmefen.tristanmoney.network.TristanMoneyModVariables;
import net.minecraft.world.level.LevelAccessor;

public class GetCurrentDayProcedure {
	public static String execute(LevelAccessor world) {
		return "Current Day: " + Math.round(TristanMoneyModVariables.MapVariables.get(world).daysPast);
	}
}
