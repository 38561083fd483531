// Stand-in for Minecraft: world data that is written when it has been marked dirty.
package net.minecraft.world.level.saveddata;

import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
	private boolean dirty;

	public abstract CompoundTag m_7176_(CompoundTag tag);

	public void m_77762_() {
		dirty = true;
	}

	public boolean m_77764_() {
		return dirty;
	}

	public void m_77757_(Path file) {
		m_7176_(new CompoundTag()).write(file);
		dirty = false;
	}
}
