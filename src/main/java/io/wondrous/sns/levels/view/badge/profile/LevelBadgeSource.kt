package io.wondrous.sns.levels.view.badge.profile

/**
 * Where a profile badge's JSON comes from; its image paths are turned into URLs by [resolver].
 */
sealed class LevelBadgeSource {
    abstract val resolver: LevelUrlResolver
}

/**
 * A badge whose JSON is downloaded from [url].
 */
data class UrlLevelBadgeSource(
    val url: String,
    override val resolver: LevelUrlResolver
) : LevelBadgeSource()

/**
 * A badge whose JSON is already at hand.
 */
data class JsonLevelBadgeSource(
    val json: String,
    override val resolver: LevelUrlResolver
) : LevelBadgeSource()
