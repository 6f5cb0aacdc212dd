// Stand-in for Bukkit's Material: the blocks and items the plug-in names, with their ids.
package org.bukkit;

public enum Material {
  WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11), WATER_BUCKET(326), LAVA_BUCKET(327);

  private final int id;

  Material(int id) {
    this.id = id;
  }

  public static Material getMaterial(int id) {
    for (Material material : values()) {
      if (material.id == id) {
        return material;
      }
    }
    return null;
  }
}
