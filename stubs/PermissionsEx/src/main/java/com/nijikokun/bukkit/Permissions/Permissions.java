// Stand-in for the older Permissions plug-in's main class: only the handler it hands out.
package com.nijikokun.bukkit.Permissions;

import com.nijiko.permissions.PermissionHandler;
import org.bukkit.plugin.java.JavaPlugin;

public class Permissions extends JavaPlugin {
  private final PermissionHandler handler = new PermissionHandler();

  public PermissionHandler getHandler() {
    return handler;
  }
}
