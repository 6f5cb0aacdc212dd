// Stand-in for Bukkit's Event: its type picks the listeners registered for it, which dispatch calls.
package org.bukkit.event;

public abstract class Event {
  public enum Type { BLOCK_PLACE, BLOCK_FROMTO, PLAYER_BUCKET_EMPTY, PLAYER_BUCKET_FILL, PLUGIN_ENABLE, PLUGIN_DISABLE }

  public enum Priority { Lowest, Low, Normal, High, Highest, Monitor }

  private final Type type;

  protected Event(Type type) {
    this.type = type;
  }

  public Type getType() {
    return type;
  }

  public abstract void dispatch(Listener listener);
}
