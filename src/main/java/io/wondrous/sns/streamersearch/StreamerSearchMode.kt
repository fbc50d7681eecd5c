package io.wondrous.sns.streamersearch

/**
 * What the user search matches the query against.
 */
sealed class StreamerSearchMode

object SearchByNameMode : StreamerSearchMode()

object SearchByDescriptionMode : StreamerSearchMode()
