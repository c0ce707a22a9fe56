// Stand-in for Bukkit's YAML configuration, with defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root;
	private final FileConfiguration defaults;
	private boolean copyDefaults;

	public FileConfiguration(InputStream in, FileConfiguration defaults) {
		Map<String, Object> loaded = in == null ? null : new Yaml().load(in);
		root = loaded == null ? new LinkedHashMap<>() : loaded;
		this.defaults = defaults;
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public int getInt(String path) { return (int) getDouble(path); }
	public double getDouble(String path) { return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public String getString(String path) { return Objects.toString(get(path), null); }
	public List<?> getList(String path) { return get(path) instanceof List ? (List<?>) get(path) : null; }
	/**
	 * Gives null for a missing list and casts the items unchecked; Bukkit gives an empty list and
	 * converts the items to strings.
	 */
	public List<String> getStringList(String path) { return (List<String>) getList(path); }

	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) { copyDefaults = copy; }

	public void save(File file) {
		if (copyDefaults) defaults.root.forEach(root::putIfAbsent);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
