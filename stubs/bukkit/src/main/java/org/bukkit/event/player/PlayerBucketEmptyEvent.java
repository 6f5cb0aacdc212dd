// Stand-in for Bukkit's PlayerBucketEmptyEvent: a player empties a bucket.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/**
 * Unlike Bukkit's, this event cannot be cancelled and carries no clicked block.
 */
public class PlayerBucketEmptyEvent extends Event {
  private final Player player;
  private final Material bucket;

  public PlayerBucketEmptyEvent(Player player, Material bucket) {
    super(Type.PLAYER_BUCKET_EMPTY);
    this.player = player;
    this.bucket = bucket;
  }

  public Player getPlayer() {
    return player;
  }

  public Material getBucket() {
    return bucket;
  }

  @Override
  public void dispatch(Listener listener) {
    ((PlayerListener) listener).onPlayerBucketEmpty(this);
  }
}
