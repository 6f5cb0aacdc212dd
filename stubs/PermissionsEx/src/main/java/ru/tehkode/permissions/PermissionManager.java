// Stand-in for PermissionsEx's permission manager: the users and groups of permissions.yml.
package ru.tehkode.permissions;

import java.util.List;
import java.util.Map;

public class PermissionManager {
  private final Map<String, Object> users;
  private final Map<String, Object> groups;

  public PermissionManager(Map<String, Object> yaml) {
    users = section(yaml, "users");
    groups = section(yaml, "groups");
  }

  public PermissionUser getUser(String name) {
    // An unknown name gives null here, where PermissionsEx hands back a virtual user instead.
    return users.containsKey(name) ? new PermissionUser(section(users, name), this) : null;
  }

  public PermissionGroup getGroup(String name) {
    return groups.containsKey(name) ? new PermissionGroup(section(groups, name)) : null;
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> section(Map<String, Object> yaml, String key) {
    return yaml.get(key) instanceof Map<?, ?> map ? (Map<String, Object>) map : Map.of();
  }

  static List<?> list(Map<String, Object> yaml, String key) {
    return yaml.get(key) instanceof List<?> list ? list : List.of();
  }
}
