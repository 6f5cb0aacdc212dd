/*
 * Reports bucket emptying in protected worlds. When a lava or water bucket is emptied by a player
 * lacking mcftguard.lava or mcftguard.water, a notice goes to players with mcftguard.notify. The
 * event is never cancelled, so the liquid is still placed.
 */
package im.mcft.McftGuard.listeners;

import im.mcft.McftGuard.McftGuard;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerListener;

public class Bucket extends PlayerListener {
  
  private static McftGuard plugin;
  
  public Bucket(McftGuard instance) {
    plugin = instance;
  }
  
  public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event) {
    
    Player player = event.getPlayer();
    String name = player.getName();
    String world = player.getWorld().getName();
    
    String notification = ChatColor.DARK_RED + "[McftGuard] " + ChatColor.WHITE + name;
    
    // Worlds not in the list skip every check. Only one branch can match, since a bucket has a
    // single material.
    if (McftGuard.worlds.contains(world)) {
      if (event.getBucket() == Material.LAVA_BUCKET && !McftGuard.has(player, "mcftguard.lava")) {
        notification += " placed lava in " + world + ".";
        McftGuard.notify(notification);
      }
      
      if (event.getBucket() == Material.WATER_BUCKET && !McftGuard.has(player, "mcftguard.water")) {
        notification += " placed water in " + world + ".";
        McftGuard.notify(notification);
      }
    }
  }
}
