// Stand-in for PermissionsEx's group: its prefix and the nodes its users hold.
package ru.tehkode.permissions;

import java.util.Map;

public class PermissionGroup {
  private final Map<String, Object> yaml;

  PermissionGroup(Map<String, Object> yaml) {
    this.yaml = yaml;
  }

  public String getPrefix() {
    return (String) yaml.get("prefix");
  }

  boolean has(String node) {
    return PermissionManager.list(yaml, "permissions").contains(node);
  }
}
