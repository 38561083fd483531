/*
 * Client screen for the ATM container. Each frame it draws a 310 by 214 background with four ingot
 * icons down the left side and prints text from procedure classes, which read the player or the
 * world. On open it adds eight buttons, numbered 0 to 7: six withdraw buttons, one deposit button
 * and one tax button. A click sends an ATMButtonMessage with the button's number and the block
 * position to the server, and also calls ATMButtonMessage.handleButtonAction locally with the same
 * arguments. Each button is also put into the static guistate map shared with ATMMenu.
 */
package net.ixmefen.tristanmoney.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.ixmefen.tristanmoney.TristanMoneyMod;
import net.ixmefen.tristanmoney.network.ATMButtonMessage;
import net.ixmefen.tristanmoney.procedures.GetCurrentDayProcedure;
import net.ixmefen.tristanmoney.procedures.GetTaxesOwedProcedure;
import net.ixmefen.tristanmoney.procedures.GetValueTextProcedure;
import net.ixmefen.tristanmoney.procedures.PlayerATMValueProcedure;
import net.ixmefen.tristanmoney.procedures.ReturnDiamondValueProcedure;
import net.ixmefen.tristanmoney.procedures.ReturnGoldValueProcedure;
import net.ixmefen.tristanmoney.procedures.ReturnIronValueProcedure;
import net.ixmefen.tristanmoney.procedures.ReturnNetheriteValueProcedure;
import net.ixmefen.tristanmoney.world.inventory.ATMMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ATMScreen extends AbstractContainerScreen<ATMMenu> {
	/**
	 * This is the same static map as ATMMenu.guistate, so every open of this screen writes into
	 * one map and replaces the earlier entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = ATMMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu and sent unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_withdraw1;
	Button button_withdraw5;
	Button button_withdraw10;
	Button button_withdraw20;
	Button button_withdraw50;
	Button button_withdraw100;
	Button button_deposit;
	Button button_pay_taxes;
	public ATMScreen(ATMMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These values are also passed as the texture size in the background draw, so the whole of
		// atm.png is fitted to exactly 310 by 214.
		this.f_97726_ = 310;
		this.f_97727_ = 214;
	}
	private static final ResourceLocation texture = new ResourceLocation("tristan_money:textures/screens/atm.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		// The drawn region and the texture dimensions are both the full screen size, so the image
		// is drawn once from its top-left corner with no tiling or cropping.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_157456_(0, new ResourceLocation("tristan_money:textures/screens/iron_ingot.png"));
		// Icons are 16 pixels square at x offset 10 and step 18 pixels down (31, 49, 67, 85). Each
		// value label is drawn 4 pixels lower, at 35, 53, 71 and 89, at x 30, just right of its
		// icon.
		this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + 31, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("tristan_money:textures/screens/gold_ingot.png"));
		this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + 49, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("tristan_money:textures/screens/diamond.png"));
		this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + 67, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("tristan_money:textures/screens/netherite_ingot.png"));
		this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + 85, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true consumes the key, so the superclass never sees Escape.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label coordinates here carry no f_97735_ or f_97736_ offset, unlike the background and
		// the buttons. Every string is recomputed from its procedure on each frame, so the values
		// on screen follow changes to the player or world without reopening the screen.
		this.f_96547_.m_92883_(poseStack, PlayerATMValueProcedure.execute(entity), 149, 22, -12829636);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.tristan_money.atm.label_current_value"), 10, 13, -12829636);
		this.f_96547_.m_92883_(poseStack, ReturnIronValueProcedure.execute(world), 30, 35, -12829636);
		this.f_96547_.m_92883_(poseStack, ReturnGoldValueProcedure.execute(world), 30, 53, -12829636);
		this.f_96547_.m_92883_(poseStack, ReturnDiamondValueProcedure.execute(world), 30, 71, -12829636);
		this.f_96547_.m_92883_(poseStack, ReturnNetheriteValueProcedure.execute(world), 30, 89, -12829636);
		this.f_96547_.m_92883_(poseStack, GetValueTextProcedure.execute(entity), 91, 31, -12829636);
		this.f_96547_.m_92883_(poseStack, GetTaxesOwedProcedure.execute(entity), 251, 121, -12829636);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.tristan_money.atm.label_taxes_owed"), 243, 109, -12829636);
		this.f_96547_.m_92883_(poseStack, GetCurrentDayProcedure.execute(world), 221, 9, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) call made in m_7856_, so that setting stays on only while this
		// screen is open.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		f_96541_.f_91068_.m_90926_(true);
		// The withdraw buttons form a 3 by 2 grid of 25 by 20 buttons. The columns are at x 217,
		// 244 and 271, 27 apart, and the rows are at y 31 and 58. Numbers 0 to 2 fill the top row
		// and 3 to 5 the bottom row.
		button_withdraw1 = new Button(this.f_97735_ + 217, this.f_97736_ + 31, 25, 20, new TranslatableComponent("gui.tristan_money.atm.button_empty1"), e -> {
			// The number is all that tells the buttons apart, so it must match the action that
			// handleButtonAction picks for it. The message goes to the server and the same handler
			// runs on the client right away, so each click runs it once on each side.
			TristanMoneyMod.PACKET_HANDLER.sendToServer(new ATMButtonMessage(0, x, y, z));
			ATMButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// The key is "button:" plus the field name, and the button is stored in the shared map
		// before it is added to the screen.
		guistate.put("button:button_withdraw1", button_withdraw1);
		this.m_142416_(button_withdraw1);
		button_withdraw5 = new Button(this.f_97735_ + 244, this.f_97736_ + 31, 25, 20, new TranslatableComponent("gui.tristan_money.atm.button_empty2"), e -> {
			TristanMoneyMod.PACKET_HANDLER.sendToServer(new ATMButtonMessage(1, x, y, z));
			ATMButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_withdraw5", button_withdraw5);
		this.m_142416_(button_withdraw5);
		button_withdraw10 = new Button(this.f_97735_ + 271, this.f_97736_ + 31, 25, 20, new TranslatableComponent("gui.tristan_money.atm.button_empty3"), e -> {
			TristanMoneyMod.PACKET_HANDLER.sendToServer(new ATMButtonMessage(2, x, y, z));
			ATMButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_withdraw10", button_withdraw10);
		this.m_142416_(button_withdraw10);
		button_withdraw20 = new Button(this.f_97735_ + 217, this.f_97736_ + 58, 25, 20, new TranslatableComponent("gui.tristan_money.atm.button_empty4"), e -> {
			TristanMoneyMod.PACKET_HANDLER.sendToServer(new ATMButtonMessage(3, x, y, z));
			ATMButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:button_withdraw20", button_withdraw20);
		this.m_142416_(button_withdraw20);
		button_withdraw50 = new Button(this.f_97735_ + 244, this.f_97736_ + 58, 25, 20, new TranslatableComponent("gui.tristan_money.atm.button_empty5"), e -> {
			TristanMoneyMod.PACKET_HANDLER.sendToServer(new ATMButtonMessage(4, x, y, z));
			ATMButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:button_withdraw50", button_withdraw50);
		this.m_142416_(button_withdraw50);
		button_withdraw100 = new Button(this.f_97735_ + 271, this.f_97736_ + 58, 25, 20, new TranslatableComponent("gui.tristan_money.atm.button_empty6"), e -> {
			TristanMoneyMod.PACKET_HANDLER.sendToServer(new ATMButtonMessage(5, x, y, z));
			ATMButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:button_withdraw100", button_withdraw100);
		this.m_142416_(button_withdraw100);
		// Deposit is number 6. It is wider, at 46 pixels, and sits below the value text at 91,31.
		button_deposit = new Button(this.f_97735_ + 81, this.f_97736_ + 74, 46, 20, new TranslatableComponent("gui.tristan_money.atm.button_depo"), e -> {
			TristanMoneyMod.PACKET_HANDLER.sendToServer(new ATMButtonMessage(6, x, y, z));
			ATMButtonMessage.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:button_deposit", button_deposit);
		this.m_142416_(button_deposit);
		// The tax button is number 7. It sits under the taxes-owed label at 243,109 and the amount
		// at 251,121.
		button_pay_taxes = new Button(this.f_97735_ + 241, this.f_97736_ + 136, 61, 20, new TranslatableComponent("gui.tristan_money.atm.button_paytaxe"), e -> {
			TristanMoneyMod.PACKET_HANDLER.sendToServer(new ATMButtonMessage(7, x, y, z));
			ATMButtonMessage.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:button_pay_taxes", button_pay_taxes);
		this.m_142416_(button_pay_taxes);
	}
}
