package io.wondrous.sns.broadcast.end.streamer

import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevel

internal fun LevelCatalog.toStreamerUserLevel(points: Long): UserLevel =
    UserLevel(
        points,
        streamer.findCurrentLevelForPoints(points),
        streamer.findNextLevelForPoints(points)
    )

/**
 * last throws NoSuchElementException if no level has pointsRequired <= points. It picks the
 * correct level only when the list is in ascending pointsRequired order.
 */
private fun List<Level>.findCurrentLevelForPoints(points: Long) =
    last { it.pointsRequired <= points }

/**
 * At the top level, the next level falls back to the current one.
 */
private fun List<Level>.findNextLevelForPoints(points: Long) =
    find { it.pointsRequired > points } ?: findCurrentLevelForPoints(points)
