// Stand-in for Minecraft: no renderer. It keeps the bound texture for the blits a screen records.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	public static ResourceLocation texture;

	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_69478_() {
	}

	public static void m_69453_() {
	}

	public static void m_69461_() {
	}

	public static void m_157456_(int unit, ResourceLocation location) {
		if (RenderSystem.class.getClassLoader().getResource("assets/" + location.m_135827_() + "/" + location.m_135815_()) == null)
			throw new IllegalStateException("missing texture " + location);
		texture = location;
	}
}
