// Stand-in for Minecraft: a button; drawing it records its label and box.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Button {
	public int f_93620_, f_93621_;
	protected int f_93618_, f_93619_;
	private final Component message;
	private final OnPress onPress;

	public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		this.f_93620_ = x;
		this.f_93621_ = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
		this.onPress = onPress;
	}

	public void m_5691_() {
		onPress.m_93750_(this);
	}

	/**
	 * Ignores the mouse position, unlike Minecraft, where hovering changes how a button is drawn.
	 */
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		poseStack.drawn.add("button \"" + message.getString() + "\" at " + f_93620_ + "," + f_93621_ + " " + f_93618_ + "x" + f_93619_);
	}

	public interface OnPress {
		void m_93750_(Button button);
	}
}
