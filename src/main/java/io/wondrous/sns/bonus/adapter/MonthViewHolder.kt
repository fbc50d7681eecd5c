/*
 * Inflates one month card of the bonus history and fills it from a SnsStreamerBonusMonthData. The
 * number, month and percent formatters and the view lookups are made once per holder and reused on
 * every bind. Each bind only writes text and applies the given color to the percent badge and the
 * side strip.
 */
package io.wondrous.sns.bonus.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class MonthViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.sns_bonus_history_month_card, parent, false)
    ) {

    private val numberFormatter: NumberFormat = NumberFormat.getInstance()
    /**
     * Formats in UTC rather than the device zone, so the label is the UTC month of awardMonth.
     */
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat("MMM", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Shows whole percents without decimals and keeps up to two fraction digits, so 0.125 becomes
     * 12.5%.
     */
    private val percentFormatter = NumberFormat.getPercentInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }

    private val awardMonth: TextView = itemView.findViewById(R.id.sns_award_month)
    private val awardDiamonds: TextView = itemView.findViewById(R.id.sns_award_diamonds)
    private val awardBonusDiamonds: TextView = itemView.findViewById(R.id.sns_award_bonus_diamonds)
    private val streamedHours: TextView = itemView.findViewById(R.id.sns_streamed_hours)
    private val bonusPercent: TextView = itemView.findViewById(R.id.sns_bonus_percent)
    private val cardColoredSide: View = itemView.findViewById(R.id.sns_card_colored_side)

    fun bind(monthData: SnsStreamerBonusMonthData, cardColor: String) {
        awardMonth.text = dateFormatter.format(monthData.awardMonth.time)
        awardDiamonds.text = numberFormatter.format(monthData.awardDiamonds)
        awardBonusDiamonds.text = itemView.context.getString(
            R.string.sns_streamer_bonus_history_award_bonus_diamonds, numberFormatter.format(
                monthData.awardBonusDiamonds
            )
        )
        // toHours truncates, so 150 streamed minutes show as 2 hours.
        streamedHours.text = itemView.context.getString(
            R.string.sns_streamer_bonus_history_live_hours,
            TimeUnit.MINUTES.toHours(monthData.streamedTimeInMinutes.toLong())
        )
        // The percent formatter multiplies by 100, so the stored percent is scaled back to a
        // fraction first.
        bonusPercent.text = percentFormatter.format(monthData.bonusPercent / 100)
        // parseColor throws IllegalArgumentException if the color string from the adapter can't be
        // parsed.
        bonusPercent.background.setColorFilter(Color.parseColor(cardColor), PorterDuff.Mode.MULTIPLY)
        cardColoredSide.setBackgroundColor(Color.parseColor(cardColor))
    }
}
