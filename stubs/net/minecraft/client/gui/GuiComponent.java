// Stand-in for Minecraft: records each blit with the texture bound at the time.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		poseStack.drawn.add("blit " + RenderSystem.texture + " at " + x + "," + y + " " + width + "x" + height);
	}
}
