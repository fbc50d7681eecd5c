/*
 * Builds the text for a contest position: the plain number, a capped label past a limit, or a
 * progress line made of a diamond badge, a diamond count and the next position. Both public
 * methods fill string templates through Phrase.
 */
package io.wondrous.sns.broadcast.contest.formatter

import android.content.Context
import androidx.annotation.StringRes
import com.squareup.phrase.Phrase
import io.wondrous.sns.util.BadgeSpan
import io.wondrous.sns.util.StyledTextBuilder
import io.wondrous.sns.util.toSuffix
import sns.core.R

internal class ContestPositionFormatter(
    private val context: Context
) {

    /**
     * Built on first use by formatWithProgress and cached for the formatter's lifetime. The word
     * is wrapped in a BadgeSpan that uses the contest diamond drawable.
     */
    private val diamondIcon : CharSequence by lazy {
        StyledTextBuilder().apply {
            openSpan(BadgeSpan(context, R.drawable.sns_contest_diamond))
            text.append("diamond")
            closeSpan()
        }.build()
    }

    /**
     * The template must contain a number key, which receives the position in decimal.
     */
    private fun formatWithTemplate(position: Int, @StringRes stringResId: Int): CharSequence {
        return Phrase.from(context, stringResId).apply {
            put("number", position.toString())
        }.format()
    }

    /**
     * Positions up to minPosition are shown as they are. Anything beyond is collapsed to
     * minPosition + 1 in the plus template. With minPosition 10, position 25 gives the plus label
     * for 11 and position 7 gives 7.
     */
    fun format(position: Int, minPosition: Int): CharSequence {
        return when {
            position <= minPosition -> {
                formatWithTemplate(position, R.string.sns_common_number_format)
            }

            else -> {
                val formatResId = R.string.sns_contest_position_plus_format
                formatWithTemplate(minPosition + 1, formatResId)
            }
        }
    }

    fun formatWithProgress(diamondsToNextPosition: Long, nextPosition: Int): CharSequence {
        val format = Phrase.from(context.getString(R.string.sns_contest_progress_to_position)).apply {
            put("diamond", diamondIcon)
            // Counts below 100,000 pass 1 as toSuffix's second argument and larger counts pass 0,
            // so 99,999 gets 1 and 100,000 gets 0.
            put("progress", diamondsToNextPosition.toSuffix(context, 1.takeIf { diamondsToNextPosition < 100_000 } ?: 0))
            put("position", nextPosition.toString())
        }
        return format.format()
    }
}
