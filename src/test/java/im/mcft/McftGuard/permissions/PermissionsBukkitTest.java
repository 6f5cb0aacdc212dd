/*
 * Runs McftGuard with the PermissionsBukkit plug-in jar built under stubs, checking that McftGuard
 * hooks in, takes nodes from the players themselves and unhooks when that plug-in is disabled.
 */
package im.mcft.McftGuard.permissions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import im.mcft.McftGuard.ServerCase;

import org.junit.jupiter.api.Test;

/** McftGuard with PermissionsBukkit in plugins/; bPermissionsTest runs it with bPermissions. */
class PermissionsBukkitTest extends ServerCase {
  /**
   * Left non-final so bPermissionsTest can set it in its constructor; it names both the jar that
   * start loads and the hook name expected.
   */
  protected String name = "PermissionsBukkit";

  @Test
  void hookFollowsThePluginAndNodesAreThePlayers() throws Exception {
    write("McftGuard/config.yml", "blocked-worlds: [world]\n");
    start(name);
    PermissionsHandler p = handler();
    assertEquals(name, p.getName());
    assertTrue(log.contains("[McftGuard] Hooked into " + name + "."));
    assertTrue(p.enabled());

    run("join staff world mcftguard.notify", "join bob world");
    assertEquals("[to staff] " + TAG + "bob placed lava in world.\nblock 11\n", run("place bob 10"));
    assertFalse(p.has("world", "nobody", "mcftguard.notify"));

    run("disable PermissionsBukkit");
    assertTrue(log.contains("[McftGuard] Unhooked from " + name + "."));
    assertFalse(p.enabled());
  }
}
