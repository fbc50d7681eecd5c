/*
 * Immutable state for the date night list: content state, an optional event status and a
 * region-paused flag.
 */
package io.wondrous.sns.nextdate.datenight

import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus

data class DateNightListContentState(
    val contentState: ContentState,
    val eventStatus: SnsDateNightEventStatus? = null,
    val isPausedInRegion: Boolean = false
)
