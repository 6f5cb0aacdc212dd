// Stand-in for Bukkit's ServicesManager: the providers plug-ins register for a service, the one of highest priority served first.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * A concrete class in this stub, unlike Bukkit, where ServicesManager is an interface the server
 * implements.
 */
public class ServicesManager {
  private final List<RegisteredServiceProvider<?>> providers = new ArrayList<>();

  public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
    providers.add(new RegisteredServiceProvider<>(service, provider, plugin, priority));
  }

  @SuppressWarnings("unchecked")
  public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
    RegisteredServiceProvider<?> best = null;
    for (RegisteredServiceProvider<?> provider : providers) {
      if (provider.service() == service && (best == null || provider.priority().compareTo(best.priority()) > 0)) {
        best = provider;
      }
    }
    return (RegisteredServiceProvider<T>) best;
  }

  public void unregisterAll(Plugin plugin) {
    providers.removeIf(provider -> provider.plugin() == plugin);
  }
}
