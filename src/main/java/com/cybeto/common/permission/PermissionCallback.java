/*
 * Reports whether requested permissions were denied or granted.
 */
package com.cybeto.common.permission;

public interface PermissionCallback {
    void onDenied();

    void onGranted();
}
