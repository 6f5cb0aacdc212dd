// Stand-in for Bukkit's PluginManager: loads, enables and disables the plug-ins and calls their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  private record Registration(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
  }

  private final Server server;
  private final File folder;
  private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
  private final List<Registration> registrations = new ArrayList<>();

  public PluginManager(Server server, File folder) {
    this.server = server;
    this.folder = folder;
  }

  /** Loads the plug-ins in these jars or folders through one class loader, then enables them in that order. */
  public void loadPlugins(File... files) throws Exception {
    URL[] urls = new URL[files.length];
    for (int i = 0; i < files.length; i++) {
      urls[i] = files[i].toURI().toURL();
    }
    // All jars share one class loader here, where Bukkit gives each plug-in its own.
    URLClassLoader loader = new URLClassLoader(urls, getClass().getClassLoader());
    for (URL url : Collections.list(loader.findResources("plugin.yml"))) {
      try (InputStream stream = url.openStream()) {
        PluginDescriptionFile description = new PluginDescriptionFile(stream);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.initialize(server, description, new File(folder, description.getName()));
        plugins.put(description.getName(), plugin);
      }
    }
    // Enabling follows loading here; Bukkit's loadPlugins only loads, and the server enables the
    // plug-ins later.
    for (Plugin plugin : new ArrayList<>(plugins.values())) {
      enablePlugin(plugin);
    }
  }

  public Plugin getPlugin(String name) {
    return plugins.get(name);
  }

  public void enablePlugin(Plugin plugin) {
    if (!plugin.isEnabled()) {
      ((JavaPlugin) plugin).setEnabled(true);
      callEvent(new PluginEnableEvent(plugin));
    }
  }

  public void disablePlugin(Plugin plugin) {
    if (plugin.isEnabled()) {
      ((JavaPlugin) plugin).setEnabled(false);
      server.getServicesManager().unregisterAll(plugin);
      registrations.removeIf(registration -> registration.plugin() == plugin);
      callEvent(new PluginDisableEvent(plugin));
    }
  }

  public void disablePlugins() {
    plugins.values().forEach(this::disablePlugin);
  }

  public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
    registrations.add(new Registration(type, listener, priority, plugin));
  }

  /**
   * A listener's exception stops the dispatch and reaches the caller here, where Bukkit logs it
   * and goes on.
   */
  public void callEvent(Event event) {
    for (Event.Priority priority : Event.Priority.values()) {
      for (Registration registration : new ArrayList<>(registrations)) {
        if (registration.type() == event.getType() && registration.priority() == priority) {
          event.dispatch(registration.listener());
        }
      }
    }
  }
}
