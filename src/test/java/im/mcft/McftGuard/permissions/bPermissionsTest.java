package im.mcft.McftGuard.permissions;

/** McftGuard with bPermissions, whose plugin.yml names it PermissionsBukkit, in plugins/. */
class bPermissionsTest extends PermissionsBukkitTest {
  bPermissionsTest() {
    name = "bPermissions";
  }
}
