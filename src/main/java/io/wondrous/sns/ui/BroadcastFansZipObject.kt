package io.wondrous.sns.ui

import io.wondrous.sns.data.model.ViewerListModel
import sns.live.subs.data.SubscriberBadgeUrl

/**
 * One page of a broadcast's fans zipped with the settings that decide how they are shown.
 */
data class BroadcastFansZipObject(
    val viewersCollection: ViewerListModel,
    val isModbotViewerEnabled: Boolean?,
    val isLocationDisplayEnabled: Boolean?,
    val subscriberBadgeUrl: SubscriberBadgeUrl?
)
