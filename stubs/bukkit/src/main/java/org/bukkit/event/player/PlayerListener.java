// Stand-in for Bukkit's PlayerListener: does nothing until a plug-in overrides it.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
  public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event) {
  }
}
