/*
 * Backend for PermissionsEx. Its constructor registers plugin enable and disable listeners and
 * hooks PermissionsEx if it is already enabled; that hook decides what enabled returns. Permission
 * checks and group lookups call PermissionsEx's static accessors rather than the hooked instance,
 * so they work whether or not the hook is set. The constructor also stores the handler of a plugin
 * named Permissions when one exists, and nothing else sets that field.
 */
package im.mcft.McftGuard.permissions;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import im.mcft.McftGuard.McftGuard;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.event.server.ServerListener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Plugin_PermissionsEx extends PermissionsHandler {
    private String name = "PermissionsEx";
    private Plugin plugin = null;
    private PluginManager pluginManager = null;
    /**
     * Hooked plugin instance. It is null until PermissionsEx is found enabled, and is cleared when
     * PermissionsEx disables.
     */
    private PermissionsEx permission = null;
    private PermissionHandler permissions;
    private PermissionServerListener permissionServerListener = null;

    
    public Plugin_PermissionsEx(Plugin plugin) {
        this.plugin = plugin;
        pluginManager = this.plugin.getServer().getPluginManager();
        permissionServerListener = new PermissionServerListener(this);
        pluginManager.registerEvent(Event.Type.PLUGIN_ENABLE, permissionServerListener, Event.Priority.Monitor, plugin);
        pluginManager.registerEvent(Event.Type.PLUGIN_DISABLE, permissionServerListener, Event.Priority.Monitor, plugin);
        if (permission == null) {
            Plugin pexPlugin = plugin.getServer().getPluginManager().getPlugin("PermissionsEx");
            if (pexPlugin != null) {
                if (pexPlugin.isEnabled()) {
	                permission = (PermissionsEx)pexPlugin;
                        McftGuard.log("Hooked into PermissionsEx.", "info");
                        // Looked up only during construction and only after the PermissionsEx hook
                        // succeeds. If no plugin named Permissions exists, permissions stays null.
                        Permissions permissionsPlugin = (Permissions) pluginManager.getPlugin("Permissions");
                        if (permissionsPlugin != null)
                            permissions = permissionsPlugin.getHandler();
                }
            }
        }
    }

    private class PermissionServerListener extends ServerListener {
        Plugin_PermissionsEx pex = null;

        public PermissionServerListener(Plugin_PermissionsEx handler) {
            this.pex = handler;
        }

        @Override
        public void onPluginEnable(PluginEnableEvent event) {
            // Runs after any plugin enables, but only while unhooked, and hooks only once
            // PermissionsEx reports itself enabled.
            if (pex.permission == null) {
                Plugin pexPlugin = plugin.getServer().getPluginManager().getPlugin("PermissionsEx");
                if (pexPlugin != null) {
                    if (pexPlugin.isEnabled()) {
                        pex.permission = (PermissionsEx)pexPlugin;
                        McftGuard.log("Hooked into PermissionsEx.", "info");
                    }
                }
            }
        }

        @Override
        public void onPluginDisable(PluginDisableEvent event) {
            if (pex.permission != null) {
                // Only the disabling of the plugin named PermissionsEx clears the hook.
                if (event.getPlugin().getDescription().getName().equals("PermissionsEx")) {
                    pex.permission = null;
                    McftGuard.log("Unhooked from PermissionsEx.", "info");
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
        // Returns false while unhooked, otherwise the hooked plugin's current enabled state.
        if (permission == null)
            return false;
        else {
            return permission.isEnabled();
        }
    }

    /**
     * Player checks are routed through playerHas(Player), which passes the player's current world
     * name to the string form.
     */
    @Override
	public boolean has(Player player, String node) {
		return playerHas(player, node);
	}
	
	@Override
	public boolean playerHas(Player player, String node) {
		return playerHas(player.getWorld().getName(), player.getName(), node);
	}
	
	@Override
	public boolean playerHas(String world, String name, String node) {
		// Looks the user up by name in PermissionsEx's manager; an unknown user gives false.
		// Unlike the other backends, the node is checked against the given world.
		PermissionUser user = PermissionsEx.getPermissionManager().getUser(name);
		if(user != null) {
			return user.has(node, world);
		} 
		return false;
	}

	/**
	 * Only the first group name is returned, or an empty string when the user has no group or that
	 * entry is null. The world is not used.
	 */
	@Override
	public String getGroup(String world, String name) {
    	String[] grouplist =  PermissionsEx.getUser(name).getGroupsNames();
    	 String group = grouplist.length > 0 ? grouplist[0] : null;
    	return group == null ? "" : group;
	}

	@Override
	public String getGroupPrefix(String world, String group) {
		// Returns null for an unknown group; otherwise it returns the prefix PermissionsEx holds
		// for that group.
		PermissionGroup pGroup = PermissionsEx.getPermissionManager().getGroup(group);
    	if (pGroup != null) {
    		return pGroup.getPrefix();
    	}
    	return null;
	}
    
}
