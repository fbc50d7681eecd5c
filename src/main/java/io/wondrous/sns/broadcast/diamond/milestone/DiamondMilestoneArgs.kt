/*
 * Carries the milestone amount, gifter, viewer flag, streamer and broadcast identifiers and battle
 * state as a parcelable overlay argument; only isInBattle stays mutable.
 */
package io.wondrous.sns.broadcast.diamond.milestone

import android.os.Parcelable

import io.wondrous.sns.broadcast.OverlayArgs

import kotlinx.parcelize.Parcelize

@Parcelize
data class DiamondMilestoneArgs(
    val milestone: Long,
    val gifterUserId: String,
    val isCurrentUserViewer: Boolean,
    val streamerId: String?,
    val streamerObjectId: String?,
    val streamerName: String?,
    val battlerType: DiamondMilestoneViewModel.BattlerType,
    val broadcastId: String?,
    var isInBattle: Boolean
) : Parcelable, OverlayArgs
