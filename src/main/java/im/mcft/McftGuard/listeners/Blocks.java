/*
 * Watches block placement in protected worlds. When a player without the matching lava or water
 * permission places the flowing form, the block is switched to the other id and staff are told
 * through notify. Placements in worlds not in the list are not checked.
 */
package im.mcft.McftGuard.listeners;

import im.mcft.McftGuard.McftGuard;
import im.mcft.McftGuard.permissions.PermissionsHandler;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

public class Blocks extends BlockListener {

  private static McftGuard plugin;
  PermissionsHandler p = McftGuard.p;
  
  public Blocks(McftGuard instance) {
    plugin = instance;
  }
  
  @Override
  public void onBlockPlace(BlockPlaceEvent event)
  {
    Block block = event.getBlock();
    int blockid = block.getTypeId();
    Player player = event.getPlayer();
    String name = player.getName();
    String world = player.getWorld().getName();
    
    // Starts with the coloured tag and the player's name. At most one branch below appends an
    // action, because a block has a single id.
    String notification = ChatColor.DARK_RED + "[McftGuard] " + ChatColor.WHITE + name;
    
    
    if (McftGuard.worlds.contains(world)) {
      if ((blockid == 10) && !McftGuard.has(player, "mcftguard.lava")) { // Flowing or placed Lava
        // Replaces the placed id 10 with 11 instead of cancelling, so the block stays placed.
        block.setTypeId(11);
        notification += " placed lava in " + world + ".";
        McftGuard.notify(notification);
      }      
      if ((blockid == 8) && !McftGuard.has(player, "mcftguard.water")) { // Flowing or placed Water
        // Same swap for water, from id 8 to 9, with its own permission node.
        block.setTypeId(9);
        notification += " placed water in " + world + ".";
        McftGuard.notify(notification);
      }
    }
  }
}
