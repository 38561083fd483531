// Stand-in for Minecraft's NBT compound, holding doubles and nested compounds. Its file and wire
// form is plain text, one key=value a line, a nested key joined to its compound's key by a dot.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
	private final Map<String, Object> tags = new TreeMap<>();

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof Double value ? value : 0;
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public void m_128365_(String key, CompoundTag tag) {
		tags.put(key, tag);
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		tags.forEach((key, value) -> {
			if (value instanceof CompoundTag tag)
				tag.toString().lines().forEach(line -> text.append(key).append('.').append(line).append('\n'));
			else
				text.append(key).append('=').append(value).append('\n');
		});
		return text.toString();
	}

	public static CompoundTag parse(String text) {
		CompoundTag tag = new CompoundTag();
		// Lines without = are skipped and keys and values are trimmed; a value that is not a
		// number throws NumberFormatException.
		text.lines().filter(line -> line.contains("=")).forEach(line -> tag.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim()));
		return tag;
	}

	private void put(String key, String value) {
		// Splits at the first dot only, so a.b.c=2 gives compound a holding compound b holding
		// c=2.0.
		int dot = key.indexOf('.');
		if (dot < 0)
			m_128347_(key, Double.parseDouble(value));
		else
			((CompoundTag) tags.computeIfAbsent(key.substring(0, dot), name -> new CompoundTag())).put(key.substring(dot + 1), value);
	}

	public static CompoundTag read(Path file) {
		try {
			return Files.exists(file) ? parse(Files.readString(file)) : new CompoundTag();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void write(Path file) {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, toString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
