/*
 * Runs McftGuard with the PermissionsEx plug-in jar built under stubs. The permissions.yml written
 * before each start is the only source of nodes, since the joined players carry none of their own.
 * Both world and nether are listed as blocked.
 */
package im.mcft.McftGuard.permissions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import im.mcft.McftGuard.ServerCase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** McftGuard with PermissionsEx in plugins/. */
class PermissionsExTest extends ServerCase {
  /**
   * alice is the player told, because her group staff gives her mcftguard.notify.
   */
  private static final String TOLD = "[to alice] " + TAG;

  @BeforeEach
  void startWithPermissionsEx() throws Exception {
    write("McftGuard/config.yml", "blocked-worlds: [world, nether]\n");
    write("PermissionsEx/permissions.yml", """
        users:
          alice:
            group: [staff]
            permissions: [mcftguard.lava]
            worlds:
              nether: [mcftguard.water]
        groups:
          staff:
            prefix: '[Staff]'
            permissions: [mcftguard.notify]
        """);
    start("PermissionsEx");
    run("join alice world", "join bob world");
  }

  @Test
  void guardsByTheNodesInPermissionsYml() {
    assertEquals("PermissionsEx", handler().getName());
    assertEquals(TOLD + "bob placed lava in world.\nblock 11\n", run("place bob 10"));
    assertEquals(TOLD + "bob placed water in world.\n", run("empty bob WATER_BUCKET"));
    // alice holds mcftguard.lava directly, so her lava stays at 10 and is not reported.
    assertEquals("block 10\n", run("place alice 10"));
    assertEquals("staff", handler().getGroup("world", "alice"));
    assertEquals("[Staff]", handler().getGroupPrefix("world", "staff"));
  }

  @Test
  void worldNodesUnknownUsersAndTheHook() {
    // Her water node is listed only under nether, so in world her water is reported, to herself,
    // and turned from 8 to 9.
    assertEquals(TOLD + "alice placed water in world.\nblock 9\n", run("place alice 8"));
    // Joining again replaces her player with one in nether, where the water node applies.
    run("join alice nether");
    assertEquals("block 8\n", run("place alice 8"));
    assertFalse(handler().has("world", "bob", "mcftguard.notify"));

    run("disable McftGuard", "enable McftGuard");
    assertEquals(TOLD + "bob placed lava in world.\nblock 11\n", run("place bob 10"));
    PermissionsHandler p = handler();
    assertTrue(log.contains("[McftGuard] Hooked into PermissionsEx."));
    assertTrue(p.enabled());
    run("disable PermissionsEx");
    assertTrue(log.contains("[McftGuard] Unhooked from PermissionsEx."));
    assertFalse(p.enabled());
  }
}
