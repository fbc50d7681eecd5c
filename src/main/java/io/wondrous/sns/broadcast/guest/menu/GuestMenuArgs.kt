package io.wondrous.sns.broadcast.guest.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which guest of which broadcast the guest menu is for, and whether the current user is
 * broadcasting.
 */
@Parcelize
data class GuestMenuArgs(
    val broadcastObjectId: String,
    val guestObjectId: String,
    val isBroadcasting: Boolean
) : Parcelable
