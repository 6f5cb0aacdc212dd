// Stand-in for Bukkit's BlockFromToEvent: a block flows out of its source, unless a listener cancels it.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class BlockFromToEvent extends Event {
  private final Block block;
  private boolean cancelled;

  public BlockFromToEvent(Block block) {
    super(Type.BLOCK_FROMTO);
    this.block = block;
  }

  public Block getBlock() {
    return block;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }

  @Override
  public void dispatch(Listener listener) {
    ((BlockListener) listener).onBlockFromTo(this);
  }
}
