// Stand-in for Bukkit's Player: a name, the world the player is in and the nodes the player holds.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.World;

public record Player(String getName, World getWorld, List<String> nodes) {
  public void sendMessage(String message) {
    System.out.println("[to " + getName + "] " + message);
  }

  public boolean hasPermission(String node) {
    return nodes.contains(node);
  }
}
