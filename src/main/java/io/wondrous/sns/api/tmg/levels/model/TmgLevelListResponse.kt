package io.wondrous.sns.api.tmg.levels.model

/**
 * The levels of one kind (streamer or viewer) and the groups they belong to.
 */
data class TmgLevelListResponse(
    val groups: List<TmgLevelGroupResponse> = emptyList(),
    val levels: List<TmgLevelResponse> = emptyList()
)
