// Stand-in for the bPermissions plug-in: the nodes are those each player holds.
package de.bananaco.permissions;

import org.bukkit.plugin.java.JavaPlugin;

public class Permissions extends JavaPlugin {
}
