// Stand-in for Minecraft: text looked up by key in the loaded mods' assets/*/lang/en_us.json.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraftforge.fml.ModLoader;

public class TranslatableComponent implements Component {
	private static Map<String, String> language;
	private final String key;

	public TranslatableComponent(String key) {
		this.key = key;
	}

	@Override
	public String getString() {
		if (language == null) {
			language = new HashMap<>();
			for (Path root : ModLoader.modRoots())
				try (var assets = Files.newDirectoryStream(root.resolve("assets"))) {
					for (Path namespace : assets)
						try (Reader reader = Files.newBufferedReader(namespace.resolve("lang/en_us.json"))) {
							language.putAll(new Gson().<Map<String, String>>fromJson(reader, Map.class));
						}
				} catch (IOException e) {
					throw new IllegalStateException("cannot read the lang files of " + root, e);
				}
		}
		return language.getOrDefault(key, key);
	}
}
