/*
 * Fills the four public dependency fields of PermissionsRequestHost, with one static setter per
 * field. Each setter overwrites its field with the value given, null included, so all four should
 * run before the host reads them.
 */
package io.wondrous.sns.util.permissions;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.tracking.PermissionTracker;

import prompt.PermissionPrompt;

public abstract class PermissionsRequestHostInjector {

    public static void injectAppSpecifics(PermissionsRequestHost host, SnsAppSpecifics appSpecifics) {
        host.appSpecifics = appSpecifics;
    }

    public static void injectPermissionPrompt(PermissionsRequestHost host, PermissionPrompt permissionPrompt) {
        host.permissionPrompt = permissionPrompt;
    }

    public static void injectConfigRepository(PermissionsRequestHost host, ConfigRepository configRepository) {
        host.configRepository = configRepository;
    }

    public static void injectPermissionTracker(PermissionsRequestHost host, PermissionTracker permissionTracker) {
        host.permissionTracker = permissionTracker;
    }
}
