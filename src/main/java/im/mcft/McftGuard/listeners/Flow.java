/*
 * Stops liquid spreading in protected worlds by cancelling each block-from-to event whose source
 * block is water or lava, flowing or stationary. Events for other blocks and worlds are left
 * untouched.
 */
package im.mcft.McftGuard.listeners;

import im.mcft.McftGuard.McftGuard;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockListener;

public class Flow extends BlockListener {
  
  private static McftGuard plugin;
  
  public Flow(McftGuard instance) {
    plugin = instance;
  }
  
  @Override
  public void onBlockFromTo(BlockFromToEvent event) {
    
    Block block = event.getBlock();
        
    if(McftGuard.worlds.contains(block.getWorld().getName())) { 
      
      // Events that another listener has already cancelled are left as they are.
      if(event.isCancelled()) {
        return;
      }
      
      if ((block.getType() == Material.STATIONARY_WATER) || (block.getType() == Material.WATER) 
        || (block.getType() == Material.STATIONARY_LAVA) || (block.getType() == Material.LAVA)) {
        event.setCancelled(true);
      }
    }
  }
}
