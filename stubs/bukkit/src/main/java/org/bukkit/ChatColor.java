// Stand-in for Bukkit's ChatColor: each colour is its colour code in text.
package org.bukkit;

public enum ChatColor {
  DARK_RED('4'), WHITE('f');

  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "\u00a7" + code;
  }
}
