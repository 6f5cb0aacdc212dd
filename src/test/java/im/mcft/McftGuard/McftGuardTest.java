/*
 * Checks McftGuard when no permissions plug-in is loaded, so it falls back to SuperPerms, which
 * checks the nodes given on each join line. Each test starts a server in a temporary folder, feeds
 * it console lines through run and compares what was printed. guard lists one blocked world and
 * joins five players: a notified staff member, one with no nodes, one with both liquid nodes, one
 * with only the lava node, and one in an unlisted world.
 */
package im.mcft.McftGuard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import im.mcft.McftGuard.permissions.PermissionsHandler;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** McftGuard on a server with no permissions plug-in. */
class McftGuardTest extends ServerCase {
  /**
   * A report as printed: Player.sendMessage puts the recipient first, and staff is the only player
   * guard joins with mcftguard.notify.
   */
  private static final String TOLD = "[to staff] " + TAG;

  private void guard() throws Exception {
    write("McftGuard/config.yml", "blocked-worlds: [world]\n");
    start();
    run("join staff world mcftguard.notify", "join bob world", "join ok world mcftguard.lava mcftguard.water",
        "join lava world mcftguard.lava", "join away other");
  }

  @Test
  void enableUsesSuperPermsAndWritesTheConfig() throws Exception {
    start();
    assertTrue(log.contains("[McftGuard] SuperPerms will be used as there is not another permissions plugin."));
    assertEquals("SuperPerms", handler().getName());
    // Starting with no config writes the default, an empty list of blocked worlds.
    assertEquals("blocked-worlds: []\n", Files.readString(folder.resolve("McftGuard/config.yml")));
    run("join staff world mcftguard.notify");
    assertTrue(handler().has("world", "staff", "mcftguard.notify"));
    assertFalse(handler().has("world", "nobody", "mcftguard.notify"));

    write("McftGuard/config.yml", "blocked-worlds: [world, nether]\n");
    start();
    assertEquals(List.of("world", "nether"), McftGuard.worlds);
  }

  @Test
  void placedLavaAndWaterAreTurnedAndReported() throws Exception {
    guard();
    // bob holds neither node, so his lava (id 10) is reported to staff and becomes id 11, and his
    // water goes from 8 to 9.
    assertEquals(TOLD + "bob placed lava in world.\nblock 11\n", run("place bob 10"));
    assertEquals(TOLD + "bob placed water in world.\nblock 9\n", run("place bob 8"));
    // The mcftguard.lava node lets that player's lava through unchanged and unreported, but not
    // their water.
    assertEquals("block 10\n" + TOLD + "lava placed water in world.\nblock 9\n", run("place lava 10", "place lava 8"));
    assertEquals("block 10\nblock 8\nblock 10\n", run("place ok 10", "place ok 8", "place away 10"));
  }

  @Test
  void emptiedBucketsAreReported() throws Exception {
    guard();
    assertEquals(TOLD + "bob placed lava in world.\n", run("empty bob LAVA_BUCKET"));
    assertEquals(TOLD + "lava placed water in world.\n", run("empty lava LAVA_BUCKET", "empty lava WATER_BUCKET"));
    // An emptied bucket prints nothing of its own, so an empty result means no report was sent.
    assertEquals("", run("empty ok WATER_BUCKET", "empty away LAVA_BUCKET"));
  }

  @Test
  void flowOutOfWaterAndLavaIsCancelledInListedWorlds() throws Exception {
    guard();
    assertEquals("flow cancelled\n".repeat(4), run("flow world 8", "flow world 9", "flow world 10", "flow world 11"));
    assertEquals("flowed\nflowed\n", run("flow world 1", "flow other 10"));
  }

  @Test
  void disableDropsTheHandlerAndEnableRegistersOne() throws Exception {
    guard();
    run("disable McftGuard");
    assertTrue(log.contains("[McftGuard] Version 1.0 is disabled!"));
    assertNull(server.getServicesManager().getRegistration(PermissionsHandler.class));
    // Disabling McftGuard drops its listeners as well, so the lava stays at 10.
    assertEquals("block 10\n", run("place bob 10"));
    run("enable McftGuard");
    assertEquals(TOLD + "bob placed lava in world.\nblock 11\n", run("place bob 10"));
  }
}
