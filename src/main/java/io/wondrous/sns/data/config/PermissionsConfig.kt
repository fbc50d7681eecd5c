/*
 * Read-only settings for the notification permission prompt and its rationale.
 */
package io.wondrous.sns.data.config


interface PermissionsConfig {

    val nagIntervalNotificationPermissionMs: Long

    val notificationRationaleEnabled: Boolean
}
