// Stand-in for Bukkit's PluginDisableEvent: a plug-in was disabled.
package org.bukkit.event.server;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class PluginDisableEvent extends PluginEvent {
  public PluginDisableEvent(Plugin plugin) {
    super(Type.PLUGIN_DISABLE, plugin);
  }

  @Override
  public void dispatch(Listener listener) {
    ((ServerListener) listener).onPluginDisable(this);
  }
}
