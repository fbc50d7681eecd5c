package io.wondrous.sns.levels.progress.streamer

import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.levels.progress.common.LevelProgressSource

/**
 * The streamer's levels, read from the level repository.
 */
class LevelStreamerProgressSource(val levelRepository: LevelRepository) : LevelProgressSource
