package io.wondrous.sns.levels.progress.common

import android.content.Context
import androidx.annotation.StringRes
import java.text.NumberFormat

/**
 * Writes a number of level points into the given string resource, grouped for the user's locale.
 */
class LevelProgressPointsFormatter(
    private val context: Context,
    @StringRes private val formatRes: Int
) {

    private val numberFormat: NumberFormat = NumberFormat.getNumberInstance()

    fun format(points: Long): String = context.getString(formatRes, numberFormat.format(points))
}
