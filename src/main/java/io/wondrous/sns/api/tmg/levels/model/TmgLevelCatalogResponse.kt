package io.wondrous.sns.api.tmg.levels.model

/**
 * The level catalog: the streamer levels and the viewer levels.
 */
data class TmgLevelCatalogResponse(
    val streamer: TmgLevelListResponse,
    val viewer: TmgLevelListResponse
)
