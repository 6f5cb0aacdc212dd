// Stand-in for Bukkit's BlockListener: does nothing until a plug-in overrides it.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
  public void onBlockPlace(BlockPlaceEvent event) {
  }

  public void onBlockFromTo(BlockFromToEvent event) {
  }
}
