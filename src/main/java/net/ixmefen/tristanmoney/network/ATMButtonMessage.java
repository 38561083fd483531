/*
 * Carries a button number and three ints from the client to the server, where handleButtonAction
 * maps the number to one procedure run for the sending player. The class registers itself on
 * common setup. buffer writes the four ints in the same order the buffer constructor reads them,
 * and handler defers the action to the game thread with enqueueWork.
 */
package net.ixmefen.tristanmoney.network;

import java.util.function.Supplier;

import net.ixmefen.tristanmoney.TristanMoneyMod;
import net.ixmefen.tristanmoney.procedures.DepositProcedure;
import net.ixmefen.tristanmoney.procedures.PayTaxesProcedure;
import net.ixmefen.tristanmoney.procedures.Withdraw100Procedure;
import net.ixmefen.tristanmoney.procedures.Withdraw10Procedure;
import net.ixmefen.tristanmoney.procedures.Withdraw1Procedure;
import net.ixmefen.tristanmoney.procedures.Withdraw20Procedure;
import net.ixmefen.tristanmoney.procedures.Withdraw50Procedure;
import net.ixmefen.tristanmoney.procedures.Withdraw5Procedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by ATMScreen for each button press; the server runs the button's procedure for the sender.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ATMButtonMessage {
	private final int buttonID, x, y, z;

	public ATMButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ATMButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * The write order must match the reading constructor: buttonID, then x, y and z. A change to
	 * either order shifts every field.
	 */
	public static void buffer(ATMButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ATMButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is fetched inside the queued task, which runs on the main game thread after
		// this handler has returned, not on the network thread.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * As AtmTest checks, button n from 0 to 5 puts one 1, 5, 10, 20, 50 or 100 note into slot n+1,
	 * 6 deposits slot 0, and 7 pays taxes. Each number matches at most one branch, and any other
	 * number does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0)
			Withdraw1Procedure.execute(world, entity);
		if (buttonID == 1)
			Withdraw5Procedure.execute(world, entity);
		if (buttonID == 2)
			Withdraw10Procedure.execute(world, entity);
		if (buttonID == 3)
			Withdraw20Procedure.execute(world, entity);
		if (buttonID == 4)
			Withdraw50Procedure.execute(world, entity);
		if (buttonID == 5)
			Withdraw100Procedure.execute(world, entity);
		if (buttonID == 6)
			DepositProcedure.execute(world, entity);
		if (buttonID == 7)
			PayTaxesProcedure.execute(world, entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered on common setup, which runs on both client and server, so the message is
		// known on both sides before any button press.
		TristanMoneyMod.addNetworkMessage(ATMButtonMessage.class, ATMButtonMessage::buffer, ATMButtonMessage::new, ATMButtonMessage::handler);
	}
}
