// Stand-in for Bukkit's BlockPlaceEvent: a player placed a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/**
 * Unlike Bukkit's, this event has no way to be cancelled.
 */
public class BlockPlaceEvent extends Event {
  private final Block block;
  private final Player player;

  public BlockPlaceEvent(Block block, Player player) {
    super(Type.BLOCK_PLACE);
    this.block = block;
    this.player = player;
  }

  public Block getBlock() {
    return block;
  }

  public Player getPlayer() {
    return player;
  }

  @Override
  public void dispatch(Listener listener) {
    ((BlockListener) listener).onBlockPlace(this);
  }
}
