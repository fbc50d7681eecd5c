package io.wondrous.sns.tracking

import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo

/**
 * The answers to the system's dialog: each permission with whether it was granted.
 */
internal class PermissionsResultEvent(
    val results: Map<String, Boolean>,
    val correlationInfo: SnsEventCorrelationInfo?
) : PermissionMultiEvent {

    override fun toEvents() = results.map { (permission, granted) ->
        PermissionResultEvent(permission, if (granted) Action.CONSENT else Action.CANCEL, correlationInfo)
    }
}
