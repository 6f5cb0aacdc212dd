// Stand-in for a Minecraft server: Bukkit's Server, and a console that runs the plug-ins in plugins/.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
  private static final String USAGE = "usage: join <player> <world> [<node> ...] | place <player> <typeId>"
      + " | empty <player> <LAVA_BUCKET|WATER_BUCKET> | flow <world> <typeId> | enable <plugin> | disable <plugin> | stop";

  private final PluginManager pluginManager;
  private final ServicesManager servicesManager = new ServicesManager();
  private final Map<String, Player> players = new LinkedHashMap<>();

  /** A server whose plug-ins keep their data in folders of this folder. */
  public Server(File folder) {
    pluginManager = new PluginManager(this, folder);
    // Each new server replaces the one Bukkit.getServer gives; Bukkit itself refuses to set its
    // server a second time.
    Bukkit.server = this;
  }

  public static void main(String[] args) throws Exception {
    File folder = new File("plugins");
    File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
    jars = jars == null ? new File[0] : jars;
    Arrays.sort(jars);
    Server server = new Server(folder);
    server.pluginManager.loadPlugins(jars);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = in.readLine(); line != null && server.command(line); line = in.readLine()) {
      // Each console line is run as it is read.
    }
    server.pluginManager.disablePlugins();
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public ServicesManager getServicesManager() {
    return servicesManager;
  }

  public Collection<Player> getOnlinePlayers() {
    return players.values();
  }

  /**
   * Only an exact name is found here; Bukkit's getPlayer also matches the start of a name,
   * ignoring case.
   */
  public Player getPlayer(String name) {
    return players.get(name);
  }

  /** Runs one console line; false when the line stops the server. */
  public boolean command(String line) {
    String[] words = line.trim().split("\\s+");
    try {
      switch (words[0]) {
        case "join" -> players.put(words[1], new Player(words[1], new World(words[2]),
            Arrays.asList(words).subList(3, words.length)));
        case "place" -> {
          Player player = players.get(words[1]);
          Block block = new Block(Integer.parseInt(words[2]), player.getWorld());
          pluginManager.callEvent(new BlockPlaceEvent(block, player));
          System.out.println("block " + block.getTypeId());
        }
        case "empty" -> pluginManager.callEvent(new PlayerBucketEmptyEvent(players.get(words[1]), Material.valueOf(words[2])));
        case "flow" -> {
          BlockFromToEvent event = new BlockFromToEvent(new Block(Integer.parseInt(words[2]), new World(words[1])));
          pluginManager.callEvent(event);
          System.out.println(event.isCancelled() ? "flow cancelled" : "flowed");
        }
        case "enable" -> pluginManager.enablePlugin(pluginManager.getPlugin(words[1]));
        case "disable" -> pluginManager.disablePlugin(pluginManager.getPlugin(words[1]));
        case "stop" -> {
          return false;
        }
        default -> throw new IllegalArgumentException(words[0]);
      }
    } catch (RuntimeException e) {
      System.out.println(USAGE + " (" + e + ")");
    }
    return true;
  }
}
