// Stand-in for Bukkit's PluginEnableEvent: a plug-in was enabled.
package org.bukkit.event.server;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class PluginEnableEvent extends PluginEvent {
  public PluginEnableEvent(Plugin plugin) {
    super(Type.PLUGIN_ENABLE, plugin);
  }

  @Override
  public void dispatch(Listener listener) {
    ((ServerListener) listener).onPluginEnable(this);
  }
}
