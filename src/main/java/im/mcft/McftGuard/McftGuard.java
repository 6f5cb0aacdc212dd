/*
 * Bukkit plugin entry point that keeps unauthorised lava and water out of listed worlds. On enable
 * it probes for permission plugin classes, registers a matching backend as a PermissionsHandler
 * service, and copies the registered provider into the static p. It then loads the blocked-worlds
 * list and registers the block-place, bucket and block-flow listeners. The listeners read the
 * static worlds list and call has and notify, so they depend on onEnable having finished.
 * Disabling removes every service this plugin registered.
 */
package im.mcft.McftGuard;

import im.mcft.McftGuard.listeners.Blocks;
import im.mcft.McftGuard.listeners.Bucket;
import im.mcft.McftGuard.listeners.Flow;
import im.mcft.McftGuard.permissions.PermissionsHandler;
import im.mcft.McftGuard.permissions.Plugin_PermissionsBukkit;
import im.mcft.McftGuard.permissions.Plugin_PermissionsEx;
import im.mcft.McftGuard.permissions.Plugin_SuperPerms;
import im.mcft.McftGuard.permissions.Plugin_bPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class McftGuard extends JavaPlugin {
  private final Blocks Blocks = new Blocks(this);
  private final Bucket Bucket = new Bucket(this);
  private final Flow Flow = new Flow(this);
  public static String handler;
  /**
   * Shared server logger; every message from this plugin goes through log, which adds the tag.
   */
  public static final Logger logger = Logger.getLogger("Minecraft");
  public static PermissionsHandler p;
  public static ServicesManager servicesManager;
  private FileConfiguration config;

  /**
   * Names of protected worlds. It starts empty and loadConfig replaces it. Each listener matches
   * with contains, so a world name must equal an entry exactly, including case.
   */
  public static List<String> worlds = new ArrayList<String>();

  public final void onDisable() {
    
    // De-register all services.
    getServer().getServicesManager().unregisterAll(this);

    PluginDescriptionFile pdfFile = getDescription();
    String version = pdfFile.getVersion();
    log("Version " + version + " is disabled!", "info");
  }

  public final void onEnable() {
    
    // Must be set before loadPermissions runs, since that method registers its backends through
    // this manager.
    servicesManager = getServer().getServicesManager();
    loadPermissions();
    // Without a provider, has would dereference a null p, so the plugin disables itself before any
    // listener is registered.
    if (!setupPermissions()) {
      getServer().getPluginManager().disablePlugin(this);
      return;
    }
    
    config = getConfig();
    
    // Defaults must be written before loadConfig reads blocked-worlds, so on a first start the key
    // exists and reads back as the empty list.
    checkConfig();    
    loadConfig();
    
    PluginManager pm = getServer().getPluginManager();
    pm.registerEvent(Event.Type.BLOCK_PLACE, Blocks, Event.Priority.Normal, this);
    pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY, Bucket, Event.Priority.Normal, this);
    pm.registerEvent(Event.Type.PLAYER_BUCKET_FILL, Bucket, Event.Priority.Normal, this);
    pm.registerEvent(Event.Type.BLOCK_FROMTO, Flow, Event.Priority.Normal, this);
  }
  

  
  /**
   * Sends the message to each online player whose mcftguard.notify check passes. If no such player
   * is online, nothing happens.
   */
  public static final void notify(final String notification) {
    
    for (Player player : Bukkit.getServer().getOnlinePlayers()) {
      if (has(player, "mcftguard.notify")) {
        player.sendMessage(notification);
      }
    }
    
  }
  

  
//This is the method that compares an array of strings to packages.
  private static boolean pluginExists(String packages[]) {
    // Returns true only when every named class loads. The first failure abandons the rest and
    // returns false, and an empty array returns true.
    try {
      for (String packg : packages)
      Class.forName(packg);
      return true;
    } catch (Exception e) {
      }
    return false;
  }
  
//This is the method that finds what Permissions handler will be used.
  public final void loadPermissions() {
    // Each detected plugin overwrites handler, so the last match in this order decides its value.
    // SuperPerms is registered only when none matched, and at Lowest priority.
    boolean useSuperPerms = true;
    if (pluginExists(new String[] {"ru.tehkode.permissions.bukkit.PermissionsEx"})) {
      servicesManager.register(PermissionsHandler.class, new Plugin_PermissionsEx(this), this, ServicePriority.Highest);
      useSuperPerms = false;
      handler = "PermissionsEx";
      }
    if (pluginExists(new String[] {"com.platymuus.bukkit.permissions.PermissionsPlugin"})) {
      servicesManager.register(PermissionsHandler.class, new Plugin_PermissionsBukkit(this), this, ServicePriority.Highest);
      useSuperPerms = false;
      handler = "Bukkit";
      }
    if (pluginExists(new String[] {"de.bananaco.permissions.Permissions"})) {
      servicesManager.register(PermissionsHandler.class, new Plugin_bPermissions(this), this, ServicePriority.Highest);
      useSuperPerms = false;
      handler = "Bukkit";
      }
    if (useSuperPerms) {
      servicesManager.register(PermissionsHandler.class, new Plugin_SuperPerms(this), this, ServicePriority.Lowest);
      log("SuperPerms will be used as there is not another permissions plugin.", "info");
      handler = "Bukkit";
      }
  }
  
  private boolean setupPermissions()
  {
    // Asks the services manager for the registered PermissionsHandler provider. If there is none,
    // p keeps whatever value it already had.
    RegisteredServiceProvider<PermissionsHandler> permissionProvider = getServer().getServicesManager().getRegistration(PermissionsHandler.class);
    if (permissionProvider != null) {
      p = permissionProvider.getProvider();
    }

    return p != null;
  }
     
/*
 * Functions to check and load the config file
 */
  
  private void checkConfig() {
    // Adds the current worlds list as the default for blocked-worlds and saves the file, so a
    // fresh install gets an editable key.
    config.options().copyDefaults(true);
    config.addDefault("blocked-worlds", worlds);
    config.options().copyDefaults(true);
    saveConfig();
  }
  
  private void loadConfig() {
    // Replaces the static list outright; listeners see the new contents on their next event.
    worlds = config.getStringList("blocked-worlds");
  }
  
  public static void log(String s, String type) {
    
    String message = "[McftGuard] " + s;
    
    // The type is matched case-insensitively, and anything other than info, warning or severe is
    // logged as info. A null type throws here.
    String t = type.toLowerCase();
    if (t.equals("info"))
      logger.info(message);
    else if (t.equals("warning"))
      logger.warning(message);
    else if (t.equals("severe"))
      logger.severe(message);
    else {
      logger.info(message);
    }
    
  }
  
  /**
   * Delegates to the chosen backend; p stays null until setupPermissions finds a provider.
   */
  public static boolean has(Player player, String permission) {
    return p.has(player, permission);
  }
}
