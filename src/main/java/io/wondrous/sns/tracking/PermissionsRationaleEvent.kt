package io.wondrous.sns.tracking

import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo

internal class PermissionsRationaleEvent(
    val permissions: List<String>,
    val action: Action,
    /** Denoting whether the rationale has been shown after we have received a denial of the requested permission. */
    val deniedRationale: Boolean = false,
    val correlationInfo: SnsEventCorrelationInfo?
) : PermissionMultiEvent {
    /**
     * One event per permission, all sharing the action, flag and correlation info. An empty list
     * yields no events.
     */
    override fun toEvents() = permissions.map { permission ->
        PermissionRationaleEvent(permission, action, deniedRationale, correlationInfo)
    }
}
