/*
 * Tracks analytics for a permission-request flow. setRequestedPermissions fills the shared
 * permissionsToTrack list with the allowed permissions only. Each later callback wraps that list
 * in a multi-permission event, and track expands it through toEvents into separate events logged
 * via SnsLogger. Because every callback reads that list, setRequestedPermissions must run first
 * for each request; otherwise callbacks use the previous request's list, or an empty one. Results
 * are also filtered against this list.
 */
package io.wondrous.sns.tracking

import com.meetme.util.android.PermissionUtils
import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.logger.trackWithParams
import javax.inject.Inject

internal class PermissionTracker @Inject constructor(
    private val tracker: SnsLogger,
    private val correlationInfo: SnsEventCorrelationInfo?
) {

    /**
     * Mutable state shared by all callbacks; it is replaced on each setRequestedPermissions call.
     */
    private val permissionsToTrack = mutableListOf<String>()

    /**
     * Only PermissionUtils.POST_NOTIFICATIONS passes; every other permission is excluded from
     * tracking.
     */
    private fun allowedToTrack(permission: String): Boolean {
        return when (permission) {
            PermissionUtils.POST_NOTIFICATIONS -> true
            else -> false
        }
    }

    /**
     * Passes the whole tracked list in one event; track expands it per its toEvents.
     */
    fun onShowSystemPermissionDialog() {
        track(SolicitPermissionsEvent(permissionsToTrack, correlationInfo))
    }

    /**
     * The denied-rationale callbacks set deniedRationale true, and dismissing maps to CANCEL,
     * which is logged as result "deny".
     */
    fun onDeniedRationaleDismiss() {
        track(
            PermissionsRationaleEvent(
                permissions = permissionsToTrack,
                action = Action.CANCEL,
                deniedRationale = true,
                correlationInfo = correlationInfo
            )
        )
    }

    /**
     * Proceeding maps to CONSENT, which is logged as result "grant".
     */
    fun onDeniedRationaleProceed() {
        track(
            PermissionsRationaleEvent(
                permissions = permissionsToTrack,
                action = Action.CONSENT,
                deniedRationale = true,
                correlationInfo = correlationInfo
            )
        )
    }

    /**
     * The plain rationale callbacks rely on the deniedRationale default of false.
     */
    fun onRationaleDismiss() {
        track(
            PermissionsRationaleEvent(
                permissions = permissionsToTrack,
                action = Action.CANCEL,
                correlationInfo = correlationInfo
            )
        )
    }

    fun onRationaleProceed() {
        track(
            PermissionsRationaleEvent(
                permissions = permissionsToTrack,
                action = Action.CONSENT,
                correlationInfo = correlationInfo
            )
        )
    }

    /**
     * Marks that the plain rationale was shown; onShowDeniedRationale differs only in setting
     * deniedRationale true.
     */
    fun onShowRationale() {
        track(
            ShowPermissionsRationaleEvent(
                permissions = permissionsToTrack,
                deniedRationale = false,
                correlationInfo = correlationInfo
            )
        )
    }

    fun onShowDeniedRationale() {
        track(
            ShowPermissionsRationaleEvent(
                permissions = permissionsToTrack,
                deniedRationale = true,
                correlationInfo = correlationInfo
            )
        )
    }

    /**
     * Clearing first means each request replaces the previous set. For example, an array holding a
     * camera permission and POST_NOTIFICATIONS leaves only POST_NOTIFICATIONS.
     */
    fun setRequestedPermissions(requestedPermissions: Array<String>) {
        permissionsToTrack.clear()
        val filtered = requestedPermissions.filter { allowedToTrack(it) }
        permissionsToTrack.addAll(filtered)
    }

    fun trackPermissionEventsOnResult(permissionsResult: Map<String, Boolean>?) {
        // A null or empty result map logs nothing.
        if (permissionsResult.isNullOrEmpty()) {
            return
        }

        // Untracked permissions are dropped. If none remain, the empty map is still passed to
        // track.
        val permissionsMap = mutableMapOf<String, Boolean>()
        for ((activty, result) in permissionsResult) {
            if (permissionsToTrack.contains(activty)) {
                permissionsMap[activty] = result
            }
        }
        track(
            PermissionsResultEvent(
                permissionsMap, correlationInfo
            )
        )
    }

    /**
     * Each event produced by toEvents is logged separately, in order, through trackWithParams.
     */
    fun track(event: PermissionMultiEvent) = event.toEvents()
        .forEach { tracker.trackWithParams(it) }

    companion object {
        const val TAG = "PermissionTracker"
    }
}
