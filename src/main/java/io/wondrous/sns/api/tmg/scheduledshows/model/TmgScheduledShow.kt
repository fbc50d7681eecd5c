package io.wondrous.sns.api.tmg.scheduledshows.model

import io.wondrous.sns.api.tmg.profile.model.TmgProfile

/**
 * A scheduled show as the server lists it: when it starts (epoch), the streamer who [owner]s it,
 * whether they are live now and whether the user subscribed; [category] is "hosted" or
 * "attending" as seen by the user.
 */
data class TmgScheduledShow(
    val id: String,
    val title: String,
    val description: String,
    val startTimestamp: Long,
    val category: String?,
    val isLive: Boolean,
    val subscribed: Boolean,
    val owner: TmgProfile
)
