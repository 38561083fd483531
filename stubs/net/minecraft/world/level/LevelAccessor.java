// Stand-in for Minecraft: what the procedures are handed as the world.
package net.minecraft.world.level;

public interface LevelAccessor {
	boolean m_5776_();
}
