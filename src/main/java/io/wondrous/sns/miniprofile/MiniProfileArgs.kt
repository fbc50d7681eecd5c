/*
 * Parcelable bundle of the options a mini profile is opened with; only userId is required, and the
 * flags and identifiers default to false, true or null.
 */
package io.wondrous.sns.miniprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiniProfileArgs(
    val userId: String,
    val isBroadcasting: Boolean = false,
    val isViewingBroadcaster: Boolean = false,
    val isBouncer: Boolean = false,
    val isBlockEnabled: Boolean = true,
    val isReportEnabled: Boolean = true,
    val isMenuEnabled: Boolean = true,
    val isOwnProfile: Boolean = false,
    val isNextDateActivated: Boolean = false,
    val isNextGuestActivated: Boolean = false,
    val broadcastId: String? = null,
    val participantId: String? = null,
    val battleId: String? = null,
    val followSource: String? = null,
    val streamClientId: String? = null,
    val broadcastSource: String? = null
) : Parcelable
