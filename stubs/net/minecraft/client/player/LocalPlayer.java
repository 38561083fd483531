// Stand-in for Minecraft: the client's player. Closing its menu closes the server's too.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	public LocalPlayer(Level level, String name) {
		super(level, name);
	}

	@Override
	public void m_6915_() {
		Minecraft client = Minecraft.m_91087_();
		client.m_91092_().player.m_6915_();
		super.m_6915_();
		client.m_91152_(null);
	}
}
