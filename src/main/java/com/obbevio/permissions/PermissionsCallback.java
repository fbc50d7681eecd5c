/*
 * Receives the result of a runtime permission request: all granted, some denied, a rationale to
 * show, or permissions refused for good.
 */
package com.obbevio.permissions;

import androidx.annotation.NonNull;

import java.util.LinkedList;

/**
 * Outcome of a runtime permission check.
 */
public interface PermissionsCallback {
    void onGrantedAll();

    void onDenied(@NonNull LinkedList<String> deniedPermissions);

    void onShowRationale(@NonNull String permission);

    void onPermanentlyDisabled(LinkedList<String> permissionsRequiringHelp);
}
