/*
 * Bundles the arguments for opening a streamer profile into one Parcelable value that can travel
 * in a Bundle. Five identifiers are required; the visibility, block and report flags default to
 * shown or enabled, the others to false, and the four broadcast-related ids stay null unless
 * passed.
 */
package io.wondrous.sns.streamerprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR from the constructor properties, so any
 * property added there is parcelled automatically.
 */
@Parcelize
data class StreamerProfileArgs(
    val userNetworkId: String,
    val userId: String,
    val socialNetwork: String,
    val parseUserId: String,
    val streamerProfileSource: String,
    val isViewingBroadcaster: Boolean = false,
    val isBouncer: Boolean = false,
    val isBlockEnabled: Boolean = true,
    val isReportEnabled: Boolean = true,
    val isOwnProfile: Boolean = false,
    val isFromNotification: Boolean = false,
    val isBroadcasting: Boolean = false,
    val isBackBtnVisible: Boolean = true,
    val isNameVisible: Boolean = true,
    val isDisplayNameVisible: Boolean = true,
    val broadcastId: String? = null,
    val battleId: String? = null,
    val participantId: String? = null,
    val broadcastSource: String? = null
) : Parcelable
