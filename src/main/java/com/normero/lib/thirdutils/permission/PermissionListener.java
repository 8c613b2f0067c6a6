/*
 * Result callback for TedPermission: all granted, or the denied permissions.
 */
package com.normero.lib.thirdutils.permission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
