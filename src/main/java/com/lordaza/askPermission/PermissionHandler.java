/*
 * Callback base for Permissions.check. onGranted must be supplied, while onDenied does nothing
 * unless overridden and receives the permissions that were refused.
 */
package com.lordaza.askPermission;

import android.content.Context;

import java.util.ArrayList;

/**
 * What happens once the permissions asked for with Permissions.check are granted, or refused.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
