// Stand-in for the PermissionsEx plug-in: when enabled, it reads its users and groups from plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions.bukkit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx extends JavaPlugin {
  private static PermissionManager manager;

  @Override
  public void onEnable() {
    Map<String, Object> yaml = null;
    try (Reader reader = new FileReader(new File(getDataFolder(), "permissions.yml"))) {
      yaml = new Yaml().load(reader);
    } catch (FileNotFoundException e) {
      // No file: no users and no groups.
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    manager = new PermissionManager(yaml == null ? Map.of() : yaml);
  }

  public static PermissionManager getPermissionManager() {
    return manager;
  }

  public static PermissionUser getUser(String name) {
    return manager.getUser(name);
  }
}
