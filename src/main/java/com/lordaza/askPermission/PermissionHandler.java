package com.lordaza.askPermission;

/**
 * What happens once the permissions asked for with Permissions.check are granted, or refused.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied() {
    }
}
