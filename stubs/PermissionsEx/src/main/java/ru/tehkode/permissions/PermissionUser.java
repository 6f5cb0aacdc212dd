// Stand-in for PermissionsEx's user: the nodes it holds, everywhere, in one world, or through its groups.
package ru.tehkode.permissions;

import java.util.Map;

public class PermissionUser {
  private final Map<String, Object> yaml;
  private final PermissionManager manager;

  PermissionUser(Map<String, Object> yaml, PermissionManager manager) {
    this.yaml = yaml;
    this.manager = manager;
  }

  /**
   * Nodes match only exactly here; PermissionsEx also matches wildcard patterns and negated nodes.
   */
  public boolean has(String node, String world) {
    if (PermissionManager.list(yaml, "permissions").contains(node)
        || PermissionManager.list(PermissionManager.section(yaml, "worlds"), world).contains(node)) {
      return true;
    }
    for (String name : getGroupsNames()) {
      PermissionGroup group = manager.getGroup(name);
      if (group != null && group.has(node)) {
        return true;
      }
    }
    return false;
  }

  public String[] getGroupsNames() {
    return PermissionManager.list(yaml, "group").stream().map(String::valueOf).toArray(String[]::new);
  }
}
