/*
 * Helpers for milestone analytics and display: one packs args and dismissal details into a
 * tracking bundle, the other turns a diamond count into short text scaled to million, billion or
 * trillion with a localized unit word.
 */
package io.wondrous.sns.broadcast.diamond.milestone

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import io.wondrous.sns.data.events.model.SnsDiamondMilestoneDismissedEvent.DismissedBy
import io.wondrous.sns.data.events.model.SnsDiamondMilestoneDismissedEvent.Mode

import java.math.RoundingMode
import java.text.NumberFormat

import sns.core.R

object DiamondMilestoneUtils {

    fun getTrackingActionBundle(args: DiamondMilestoneArgs, dismissMethod: String?, source: String?): Bundle {
        // Viewer versus broadcaster and battle versus in-stream come from the args flags; a null
        // dismissMethod, source or broadcastId is stored as is.
        val userType = if (args.isCurrentUserViewer) DismissedBy.VIEWER.dismissedBy
                       else DismissedBy.BROADCASTER.dismissedBy

        val mode = if (args.isInBattle) Mode.BATTLE.mode
                   else Mode.IN_STREAM.mode

        val analyticBundle = bundleOf("userType" to userType)

        analyticBundle.let {
            it.putLong("milestone_value", args.milestone)
            it.putString("dismiss_method", dismissMethod)
            it.putString("broadcastId", args.broadcastId)
            it.putString("mode", mode)
            it.putString("source", source)
        }

        return analyticBundle
    }

    fun milestoneValueToText(context: Context, milestone: Long): String {
        var result = ""
        val format = NumberFormat.getInstance()

        format.maximumFractionDigits = 2
        // Rounding down to two decimals shows 1999999 as 1.99 million, since 1.999999 is truncated
        // rather than rounded to 2; the default locale's separators apply.
        format.roundingMode = RoundingMode.DOWN

        // Below a million the raw number is shown; above, a scaled value with a unit word
        when {
            // Each threshold is an exclusive upper bound, so exactly 1000000 takes the million
            // branch and prints as 1 million, while negative values print raw.
            milestone < 1000000 -> {
                result = milestone.toString()
            }
            milestone < 1000000000 -> {
                result = "${format.format( milestone / 1E6)} ${context.resources.getString(R.string.sns_diamond_milestone_million)}"
            }
            milestone < 1000000000000 -> {
                result = "${format.format( milestone / 1E9)} ${context.resources.getString(R.string.sns_diamond_milestone_billion)}"
            }
            else -> {
                result = "${format.format( milestone / 1E12)} ${context.resources.getString(R.string.sns_diamond_milestone_trillion)}"
            }
        }

        return result
    }
}
