// Stand-in for Bukkit's Plugin: what the server and other plug-ins see of a plug-in.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
  Server getServer();

  PluginDescriptionFile getDescription();

  boolean isEnabled();
}
