// Stand-in for Bukkit's FileConfiguration: the keys of a YAML file, with defaults that saving copies in where the file lacks them.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final File file;
  private final Map<String, Object> values = new LinkedHashMap<>();
  private final Map<String, Object> defaults = new LinkedHashMap<>();
  private boolean copyDefaults;

  public FileConfiguration(File file) {
    this.file = file;
    values.putAll(read(file));
  }

  /** The keys of a YAML file; none when the file is new or empty. */
  public static Map<String, Object> read(File file) {
    try (Reader reader = new FileReader(file)) {
      Map<String, Object> read = new Yaml().load(reader);
      return read == null ? Map.of() : read;
    } catch (FileNotFoundException e) {
      return Map.of();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Returns the configuration itself here; Bukkit returns a separate options object.
   */
  public FileConfiguration options() {
    return this;
  }

  public FileConfiguration copyDefaults(boolean copyDefaults) {
    this.copyDefaults = copyDefaults;
    return this;
  }

  /**
   * Paths are flat keys here, where Bukkit's configuration splits a path on dots into nested
   * sections.
   */
  public void addDefault(String path, Object value) {
    defaults.put(path, value);
  }

  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<>();
    if (values.getOrDefault(path, defaults.get(path)) instanceof List<?> read) {
      read.forEach(value -> list.add(String.valueOf(value)));
    }
    return list;
  }

  public void save() {
    if (copyDefaults) {
      defaults.forEach(values::putIfAbsent);
    }
    file.getParentFile().mkdirs();
    try (Writer writer = new FileWriter(file)) {
      new Yaml().dump(values, writer);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
