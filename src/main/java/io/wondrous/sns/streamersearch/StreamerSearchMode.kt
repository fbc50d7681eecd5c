package io.wondrous.sns.streamersearch

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import sns.core.R

/**
 * What the user search matches the query against, with the style of the empty view shown when
 * nothing matches and the hint of the query field.
 */
sealed class StreamerSearchMode(@StyleRes val emptyStyle: Int, @StringRes val hint: Int)

object SearchByNameMode : StreamerSearchMode(
    R.style.Sns_StreamerSearch_Empty_Name,
    R.string.sns_streamer_search_name_hint
)

object SearchByDescriptionMode : StreamerSearchMode(
    R.style.Sns_StreamerSearch_Empty_Description,
    R.string.sns_streamer_search_description_hint
)
