package io.wondrous.sns.scheduledshows.list

import io.wondrous.sns.data.model.scheduledshows.ScheduledShow

/**
 * A scheduled show as the current user sees it: whether they are subscribed to it and whether
 * they follow its streamer.
 */
data class ScheduledShowState(
    val show: ScheduledShow,
    val isSubscribed: Boolean,
    val isStreamerFavorite: Boolean
)
