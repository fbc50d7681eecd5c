package io.wondrous.sns.api.tmg.levels.model

/**
 * A user's levels as a streamer and as a viewer.
 */
data class TmgUserLevelProfileResponse(
    val streamer: TmgUserLevelResponse?,
    val viewer: TmgUserLevelResponse?
)
