package io.wondrous.sns.feed2.discover

import android.os.Parcelable
import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo
import io.wondrous.sns.data.model.discover.DiscoverCardType
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the "view all" screen of one discover category.
 */
@Parcelize
data class DiscoverCategoryArgs(
    val source: String,
    val title: String,
    val correlationInfo: SnsEventCorrelationInfo?,
    val fullscreenCardType: DiscoverCardType
) : Parcelable
