package io.wondrous.sns.tracking

import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo

/**
 * The app's rationale for [permissions] was shown.
 */
internal class ShowPermissionsRationaleEvent(
    val permissions: List<String>,
    /** Denoting whether the rationale has been shown after we have received a denial of the requested permission. */
    val deniedRationale: Boolean,
    val correlationInfo: SnsEventCorrelationInfo?
) : PermissionMultiEvent {

    override fun toEvents() = permissions.map { permission ->
        PermissionShownEvent(
            permission,
            if (deniedRationale) ViewType.DENIED_RATIONALE else ViewType.RATIONALE,
            correlationInfo
        )
    }
}
