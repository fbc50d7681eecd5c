/*
 * Splits one system permission dialog into one SYSTEM-type shown event per permission, all sharing
 * the same correlation info.
 */
package io.wondrous.sns.tracking

import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo

/**
 * The system's permission dialog was shown for [permissions].
 */
internal class SolicitPermissionsEvent(
    val permissions: List<String>,
    val correlationInfo: SnsEventCorrelationInfo?
) : PermissionMultiEvent {

    override fun toEvents() = permissions.map { permission ->
        PermissionShownEvent(permission, ViewType.SYSTEM, correlationInfo)
    }
}
