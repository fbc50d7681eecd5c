/*
 * Parcelable screen arguments that carry only the broadcast id.
 */
package io.wondrous.sns.broadcast.end

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BroadcastEndArgs(
    val broadcastId: String
) : Parcelable
