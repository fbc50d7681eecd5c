package io.wondrous.sns.broadcast.end

import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevel

internal fun buildUserLevel(catalog: LevelCatalog, points: Long): UserLevel {
    return UserLevel(
        points,
        findCurrentLevel(points, catalog.levels),
        findNextLevel(points, catalog.levels)
    )
}

/**
 * Levels must be sorted by ascending minPoints. With minPoints 0, 100, 500 and 150 points, this
 * finds the 100 level.
 */
private fun findCurrentLevel(points: Long, levels: List<Level>): Level {
    return levels.last { points >= it.minPoints }
}

/**
 * Throws NoSuchElementException when points reach the highest minPoints, because no next level
 * exists.
 */
private fun findNextLevel(points: Long, levels: List<Level>): Level {
    return levels.first { points < it.minPoints }
}
