package io.wondrous.sns.data.events.model

import android.os.Parcelable
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.BroadcastInfo
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo
import kotlinx.parcelize.Parcelize

/**
 * A broadcast being opened for viewing, carried to the broadcast screen in its Intent.
 */
@Parcelize
data class SnsEventLiveViewBroadcast(
    val broadcast: BroadcastInfo,
    val detailedSourceInfo: DetailedSourceInfo?
) : Parcelable {

    val broadcastInfo: BroadcastInfo get() = broadcast
}
