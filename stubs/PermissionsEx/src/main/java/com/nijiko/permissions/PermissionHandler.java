// Stand-in for the older Permissions plug-in's handler; its callers only keep it.
package com.nijiko.permissions;

public class PermissionHandler {
}
