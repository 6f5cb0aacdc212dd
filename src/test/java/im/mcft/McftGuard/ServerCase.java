package im.mcft.McftGuard;

import im.mcft.McftGuard.permissions.PermissionsHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the stand-in server in a new folder the way its console does, and keeps what it prints and
 * what McftGuard logs.
 */
public abstract class ServerCase {
  protected static final String TAG = ChatColor.DARK_RED + "[McftGuard] " + ChatColor.WHITE;
  @TempDir
  protected Path folder;
  protected Server server;
  protected final List<String> log = new ArrayList<String>();
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final PrintStream console = System.out;
  private final Handler handler = new Handler() {
    public void publish(LogRecord record) {
      log.add(record.getMessage());
    }
    public void flush() {
    }
    public void close() {
    }
  };

  @BeforeEach
  void capture() {
    // Each test is a new start of the plug-in, as in a new server process.
    McftGuard.worlds = new ArrayList<String>();
    McftGuard.logger.setUseParentHandlers(false);
    McftGuard.logger.addHandler(handler);
    System.setOut(new PrintStream(out, true));
  }

  @AfterEach
  void release() {
    System.setOut(console);
    McftGuard.logger.removeHandler(handler);
  }

  /** Starts a server with McftGuard, then the named stand-in plug-ins, in its plugins folder. */
  protected void start(String... stubs) throws Exception {
    File[] plugins = new File[stubs.length + 1];
    plugins[0] = new File("target/classes");
    for (int i = 0; i < stubs.length; i++) {
      plugins[i + 1] = new File("stubs/" + stubs[i] + "/target/" + stubs[i] + ".jar");
    }
    server = new Server(folder.toFile());
    server.getPluginManager().loadPlugins(plugins);
  }

  /** Runs console lines and gives back what they printed. */
  protected String run(String... lines) {
    out.reset();
    for (String line : lines) {
      server.command(line);
    }
    return out.toString();
  }

  protected void write(String file, String text) throws IOException {
    Files.createDirectories(folder.resolve(file).getParent());
    Files.writeString(folder.resolve(file), text);
  }

  protected PermissionsHandler handler() {
    return server.getServicesManager().getRegistration(PermissionsHandler.class).getProvider();
  }
}
