/*
 * Backend that answers permission checks with Bukkit's own per-player hasPermission while tracking
 * whether the PermissionsBukkit plugin is present. The constructor registers a server listener for
 * plugin enable and disable events, then tries to hook at once. The listener hooks again after any
 * plugin enables, and drops the hook when PermissionsBukkit itself is disabled. The hook decides
 * only what enabled returns; playerHas never consults it.
 */
package im.mcft.McftGuard.permissions;

import com.platymuus.bukkit.permissions.PermissionsPlugin;

import im.mcft.McftGuard.McftGuard;

import org.bukkit.event.Event;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.event.server.ServerListener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Plugin_PermissionsBukkit extends PermissionsHandler {
    private String name = "PermissionsBukkit";
    private Plugin plugin = null;
    private PluginManager pluginManager = null;
    private PermissionsPlugin permission;
    private PermissionServerListener permissionServerListener = null;

    public Plugin_PermissionsBukkit(Plugin plugin) {
        this.plugin = plugin;
        pluginManager = this.plugin.getServer().getPluginManager();
        permissionServerListener = new PermissionServerListener(this);
        // Monitor priority, so the listener only observes these events and runs after other
        // listeners.
        pluginManager.registerEvent(Event.Type.PLUGIN_ENABLE, permissionServerListener, Event.Priority.Monitor, plugin);
        pluginManager.registerEvent(Event.Type.PLUGIN_DISABLE, permissionServerListener, Event.Priority.Monitor, plugin);
        // A fresh object always has a null permission, so this lookup always runs during
        // construction.
        if (this.permission == null) {
            Plugin perms = plugin.getServer().getPluginManager().getPlugin("PermissionsBukkit");
            if ((perms != null) && (perms.isEnabled())) {
                this.permission = (PermissionsPlugin) perms;
                McftGuard.log("Hooked into PermissionsBukkit.", "info");
            }
        }
    }

    private class PermissionServerListener extends ServerListener {
        Plugin_PermissionsBukkit pBukkit = null;

        public PermissionServerListener(Plugin_PermissionsBukkit handler) {
            this.pBukkit = handler;
        }

        @Override
        public void onPluginEnable(PluginEnableEvent event) {
            // Any plugin enabling triggers a lookup by name, so the hook forms whichever order the
            // plugins start in. An existing hook is kept.
            if (pBukkit.permission == null) {
                Plugin perms = plugin.getServer().getPluginManager().getPlugin("PermissionsBukkit");
                if ((perms != null) && (perms.isEnabled())) {
                    pBukkit.permission = (PermissionsPlugin) perms;
                    McftGuard.log("Hooked into PermissionsBukkit.", "info");
                }
            }
        }

        @Override
        public void onPluginDisable(PluginDisableEvent event) {
            if (pBukkit.permission != null) {
                // Only the disabling of the plugin named PermissionsBukkit clears the hook; other
                // plugins shutting down leave it intact.
                if (event.getPlugin().getDescription().getName().equals("PermissionsBukkit")) {
                    pBukkit.permission = null;
                    McftGuard.log("Unhooked from PermissionsBukkit.", "info");
                }
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }
    
    @Override
    public boolean enabled() {
        // Returns false while unhooked; otherwise it reports whether the hooked plugin is
        // currently enabled.
        if (permission == null)
            return false;
        else {
            return permission.isEnabled();
        }
    }
	@Override
	public boolean playerHas(String world, String name, String permission) {
                // The world is ignored. A player who is not online gets false, since the check
                // needs a live Player object.
                if(plugin.getServer().getPlayer(name) != null)
                  return plugin.getServer().getPlayer(name).hasPermission(permission);
                return false;
	}


    @Override
	public String getGroup(String world, String name) {
        // No group support, so callers get null for both group and prefix.
        return null;
	}

	@Override
	public String getGroupPrefix(String world, String group) {
    	return null;
	}
}
