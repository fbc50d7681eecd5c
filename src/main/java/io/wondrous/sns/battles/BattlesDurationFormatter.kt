package io.wondrous.sns.battles

import android.content.Context
import android.text.format.DateUtils
import io.wondrous.sns.core.R

/**
 * Formats a battle's round length for the battle screens.
 */
object BattlesDurationFormatter {

    /** The round length of [seconds], as minutes and seconds ("Rounds of 5:00"). */
    fun format(context: Context, seconds: Long): String =
        context.getString(R.string.sns_battles_round_duration, DateUtils.formatElapsedTime(seconds))
}
