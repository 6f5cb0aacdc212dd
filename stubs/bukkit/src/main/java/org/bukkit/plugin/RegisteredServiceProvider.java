// Stand-in for Bukkit's RegisteredServiceProvider: one provider of a service, the plug-in that registered it and its priority.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(Class<T> service, T getProvider, Plugin plugin, ServicePriority priority) {
}
