/*
 * Common base for the permission backends. Every has and playerHas overload reduces to the
 * abstract playerHas(world, name, permission), so a backend needs only that plus getName, enabled,
 * getGroup and getGroupPrefix. The World overloads pass the world's name, and the Player overloads
 * pass the world the player is currently in.
 */
package im.mcft.McftGuard.permissions;

import org.bukkit.World;
import org.bukkit.entity.Player;

public abstract class PermissionsHandler {
  abstract public String getName();
  abstract public boolean enabled();
  public boolean has(Player player, String permission) {
    return playerHas(player.getWorld().getName(), player.getName(), permission);
  }
  public boolean has(String world, String name, String permission) {
    return playerHas(world,  name, permission);
  }
  public boolean has(World world, String name, String permission) {
    return playerHas(world.getName(),  name, permission);
  }
  abstract public boolean playerHas(String world, String name, String permission);
  public boolean playerHas(World world, String name, String permission) {
      return playerHas(world.getName(), name, permission);
  }
  public boolean playerHas(Player player, String permission) {
      return playerHas(player.getWorld().getName(), player.getName(), permission);
  }
  abstract public String getGroup(String world, String name);
  public String getGroup(World world, String name) {
      return getGroup(world.getName(), name);
  }
  abstract public String getGroupPrefix(String world, String group);  
  public String getGroupPrefix(World world, String group) {
      return getGroupPrefix(world.getName(), group);
  }
}
