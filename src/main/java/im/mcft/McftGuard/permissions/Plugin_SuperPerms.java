/*
 * Fallback backend, registered only when no other permissions plugin is found. It always reports
 * enabled and checks Bukkit's built-in hasPermission on the online player, ignoring the world.
 * Names of offline players get false, and group and prefix lookups return null.
 */
package im.mcft.McftGuard.permissions;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Plugin_SuperPerms extends PermissionsHandler {
    private String name = "SuperPerms";
    private Plugin plugin = null;

        
	public Plugin_SuperPerms(Plugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public String getName() {
		return name;
	}
    
	@Override
	public boolean enabled() {
		return true;
	}

	@Override
	public boolean playerHas(String world, String name, String permission) {
                Player player = plugin.getServer().getPlayer(name);
		if(player != null) {
			return player.hasPermission(permission);
		}
		return false;
	}

	@Override
	public String getGroup(String world, String name) {
		return null;
	}

	@Override
	public String getGroupPrefix(String world, String group) {
		return null;
	}

}
