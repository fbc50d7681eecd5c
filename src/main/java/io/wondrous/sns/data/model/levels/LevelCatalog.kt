package io.wondrous.sns.data.model.levels

/**
 * All levels, for streamers and for viewers, each list in ascending order of points.
 */
data class LevelCatalog(
    val streamer: List<Level>,
    val viewer: List<Level>,
)
