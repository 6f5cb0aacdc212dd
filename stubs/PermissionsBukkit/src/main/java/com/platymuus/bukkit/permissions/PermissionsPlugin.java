// Stand-in for the PermissionsBukkit plug-in: the nodes are those each player holds.
package com.platymuus.bukkit.permissions;

import org.bukkit.plugin.java.JavaPlugin;

public class PermissionsPlugin extends JavaPlugin {
}
