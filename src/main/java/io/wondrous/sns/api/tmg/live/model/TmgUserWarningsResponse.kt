package io.wondrous.sns.api.tmg.live.model

import io.wondrous.sns.data.messages.TmgUserWarningMessage

/**
 * The warnings the user has not acknowledged yet, in the shape their realtime message carries.
 */
data class TmgUserWarningsResponse(
    val warnings: List<TmgUserWarningMessage> = emptyList()
)
