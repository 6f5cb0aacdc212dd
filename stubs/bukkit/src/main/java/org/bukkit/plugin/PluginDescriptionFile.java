// Stand-in for Bukkit's PluginDescriptionFile: the name, main class and version in a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
  private final Map<String, Object> yaml;

  public PluginDescriptionFile(InputStream stream) {
    yaml = new Yaml().load(stream);
  }

  public String getName() {
    return String.valueOf(yaml.get("name"));
  }

  public String getMain() {
    return String.valueOf(yaml.get("main"));
  }

  public String getVersion() {
    return String.valueOf(yaml.get("version"));
  }
}
