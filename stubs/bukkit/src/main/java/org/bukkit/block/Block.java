// Stand-in for Bukkit's Block: a type id in a world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
  private int typeId;
  private final World world;

  public Block(int typeId, World world) {
    this.typeId = typeId;
    this.world = world;
  }

  public int getTypeId() {
    return typeId;
  }

  public void setTypeId(int typeId) {
    this.typeId = typeId;
  }

  public Material getType() {
    return Material.getMaterial(typeId);
  }

  public World getWorld() {
    return world;
  }
}
