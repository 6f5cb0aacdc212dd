/*
 * Backend registered when the bPermissions plugin class is present, built the same way as the
 * PermissionsBukkit backend. The constructor registers plugin enable and disable listeners and
 * tries to hook the named plugin at once. The listener re-hooks after any plugin enables and
 * unhooks when that named plugin disables. The hook drives only enabled; permission checks use
 * Bukkit's hasPermission on the online player and ignore the world.
 */
package im.mcft.McftGuard.permissions;

import de.bananaco.permissions.Permissions;

import im.mcft.McftGuard.McftGuard;

import org.bukkit.event.Event;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.event.server.ServerListener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Plugin_bPermissions extends PermissionsHandler {
    private String name = "bPermissions";
    private Plugin plugin = null;
    private PluginManager pluginManager = null;
    private Permissions permission;
    private PermissionServerListener permissionServerListener = null;

    public Plugin_bPermissions(Plugin plugin) {
        this.plugin = plugin;
        pluginManager = this.plugin.getServer().getPluginManager();
        permissionServerListener = new PermissionServerListener(this);
        // Monitor priority, so these handlers only observe plugin state changes.
        pluginManager.registerEvent(Event.Type.PLUGIN_ENABLE, permissionServerListener, Event.Priority.Monitor, plugin);
        pluginManager.registerEvent(Event.Type.PLUGIN_DISABLE, permissionServerListener, Event.Priority.Monitor, plugin);
        // The field is always null in a new object, so the immediate hook attempt always runs.
        if (this.permission == null) {
            Plugin perms = plugin.getServer().getPluginManager().getPlugin("PermissionsBukkit");
            if ((perms != null) && (perms.isEnabled())) {
                this.permission = (Permissions) perms;
                McftGuard.log("Hooked into bPermissions.", "info");
            }
        }
    }

    private class PermissionServerListener extends ServerListener {
        Plugin_bPermissions bPermissions = null;

        public PermissionServerListener(Plugin_bPermissions handler) {
            this.bPermissions = handler;
        }

        @Override
        public void onPluginEnable(PluginEnableEvent event) {
            // Runs on every plugin enable while unhooked, and keeps the hook only if the named
            // plugin is enabled at that moment.
            if (bPermissions.permission == null) {
                Plugin perms = plugin.getServer().getPluginManager().getPlugin("PermissionsBukkit");
                if ((perms != null) && (perms.isEnabled())) {
                    bPermissions.permission = (Permissions) perms;
                    McftGuard.log("Hooked into bPermissions.", "info");
                }
            }
        }

        @Override
        public void onPluginDisable(PluginDisableEvent event) {
            // Clears the hook only when the disabling plugin's name matches the name used for the
            // lookup.
            if (bPermissions.permission != null) {
                if (event.getPlugin().getDescription().getName().equals("PermissionsBukkit")) {
                    bPermissions.permission = null;
                    McftGuard.log("Unhooked from bPermissions.", "info");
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
        // Returns false while unhooked, otherwise the hooked plugin's enabled state.
        if (permission == null)
            return false;
        else {
            return permission.isEnabled();
        }
    }
	@Override
	public boolean playerHas(String world, String name, String permission) {
                // The world argument is unused. An offline name yields false because hasPermission
                // needs a live Player.
                if(plugin.getServer().getPlayer(name) != null)
                  return plugin.getServer().getPlayer(name).hasPermission(permission);
                return false;
	}


    @Override
	public String getGroup(String world, String name) {
        // Group and prefix lookups are not supported and return null.
        return null;
	}

	@Override
	public String getGroupPrefix(String world, String group) {
    	return null;
	}
}
