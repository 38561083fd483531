// Stand-in for Minecraft: a world's saved data, one <name>.dat file each in its data folder.
package net.minecraft.world.level.storage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Path dataFolder;

	public DimensionDataStorage(Path dataFolder) {
		this.dataFolder = dataFolder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			Path file = dataFolder.resolve(key + ".dat");
			return Files.exists(file) ? load.apply(CompoundTag.read(file)) : create.get();
		});
	}

	public void m_78151_() {
		cache.forEach((name, data) -> {
			if (data.m_77764_())
				data.m_77757_(dataFolder.resolve(name + ".dat"));
		});
	}
}
