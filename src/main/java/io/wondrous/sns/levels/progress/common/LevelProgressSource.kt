package io.wondrous.sns.levels.progress.common

/**
 * Where a level progress screen reads its levels from: the streamer's or the viewer's.
 */
interface LevelProgressSource
