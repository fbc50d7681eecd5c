package io.wondrous.sns.tracking

/**
 * An event about several permissions at once, logged as one [PermissionEvent] per permission.
 */
internal interface PermissionMultiEvent {

    fun toEvents(): List<PermissionEvent>
}

/**
 * The screen name of a permission in the tmg schema: "android.permission.POST_NOTIFICATIONS"
 * becomes "post_notifications_permission".
 */
internal fun toTmgPermissionEventName(permission: String): String =
    permission.substringAfterLast('.').lowercase() + "_permission"
