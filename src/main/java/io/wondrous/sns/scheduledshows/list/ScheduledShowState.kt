package io.wondrous.sns.scheduledshows.list

import io.wondrous.sns.data.model.scheduledshows.ScheduledShow

/**
 * A scheduled show with whether the user is subscribed to it and follows its streamer.
 */
data class ScheduledShowState(
    val show: ScheduledShow,
    val isSubscribed: Boolean,
    val isStreamerFavorite: Boolean
)
