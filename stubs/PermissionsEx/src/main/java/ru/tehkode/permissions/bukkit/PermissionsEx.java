// Stand-in for the PermissionsEx plug-in: when enabled, it reads its users and groups from plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions.bukkit;

import java.io.File;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx extends JavaPlugin {
  private static PermissionManager manager;

  @Override
  public void onEnable() {
    manager = new PermissionManager(FileConfiguration.read(new File(getDataFolder(), "permissions.yml")));
  }

  public static PermissionManager getPermissionManager() {
    return manager;
  }

  public static PermissionUser getUser(String name) {
    return manager.getUser(name);
  }
}
