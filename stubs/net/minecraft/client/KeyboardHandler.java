// Stand-in for Minecraft: the client's keyboard settings.
package net.minecraft.client;

public class KeyboardHandler {
	public boolean sendRepeatsToGui;

	public void m_90926_(boolean repeatEvents) {
		sendRepeatsToGui = repeatEvents;
	}
}
