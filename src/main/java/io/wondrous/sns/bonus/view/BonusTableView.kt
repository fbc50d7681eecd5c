/*
 * Renders a streamer bonus table: after an inflated header, fillTable appends one TableRow per
 * milestone, pairing diamond milestones with time milestones by index. Each row holds four
 * equal-width cells: the diamond range, the running total of diamond percentages, the
 * streamed-hours range, and the running total of time percentages. Each range ends one step before
 * the next milestone, and the last row uses an open-ended string instead. Time values are read as
 * minutes and shown as whole hours.
 */
package io.wondrous.sns.bonus.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.meetme.util.annotation.Mockable

import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import io.wondrous.sns.util.extensions.inflate

import java.text.NumberFormat
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmOverloads

@Mockable
open class BonusTableView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    private val numberFormatter = NumberFormat.getInstance()
    /**
     * The percent instance multiplies by 100, so callers pass fractions: 0.05 becomes "5%" and
     * 0.125 becomes "12.5%".
     */
    private val percentFormatter: NumberFormat = NumberFormat.getPercentInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }

    /**
     * Zero width lets the stretched columns share the row width evenly; one instance is reused for
     * every cell.
     */
    private val cellLayoutParams: TableRow.LayoutParams = TableRow.LayoutParams(
            0, TableRow.LayoutParams.MATCH_PARENT
    )

    init {
        // The header is inflated first so rows added by fillTable appear below it.
        inflate(R.layout.sns_streamer_bonus_table)

        background = ContextCompat.getDrawable(context, R.drawable.sns_bonus_table_bg)
        isStretchAllColumns = true
    }

    /**
     * Subtracting one keeps neighbouring ranges from overlapping: 1000 and 5000 give "1,000" and
     * "4,999" in the range string.
     */
    private fun getDiamondsEarnedDiapasonString(currentValue: Int, nextValue: Int): String {
        return resources.getString(
                R.string.sns_streamer_bonus_table_cell_diapason_text
                , numberFormatter.format(currentValue)
                , "${numberFormatter.format(nextValue - 1)}")
    }

    /**
     * Both arguments are minutes. When they are exactly one hour apart, e.g. 120 and 180, only "2"
     * is shown; otherwise 60 and 240 give the range 1 to 3, since the next milestone minus an hour
     * is the upper bound. toHours truncates, so 90 minutes reads as 1.
     */
    private fun getHoursStreamedDiapasonString(currentHoursValue: Int, nextHoursValue: Int): String {
        return if (currentHoursValue == nextHoursValue - MINUTES_IN_HOUR) {
            TimeUnit.MINUTES.toHours(currentHoursValue.toLong()).toString()
        } else {
            resources.getString(
                    R.string.sns_streamer_bonus_table_cell_diapason_text
                    , TimeUnit.MINUTES.toHours(currentHoursValue.toLong()).toString()
                    , TimeUnit.MINUTES.toHours(nextHoursValue.toLong()- MINUTES_IN_HOUR).toString())
        }
    }

    private fun getLastCellDiapasonString(currentValue: String): String {
        return resources.getString(R.string.sns_streamer_bonus_table_cell_diapason_last_value_text, currentValue)
    }

    private fun inflateCellTextView(): TextView {
        return inflate(R.layout.sns_streamer_bonus_table_cell, false) as TextView
    }

    fun fillTable(config: SnsStreamerBonusConfig) {
        findViewById<TextView>(R.id.sns_bonus_table_title_hours_streamed).text = resources
                .getString(R.string.sns_streamer_bonus_table_title_hours_streamed, TimeUnit.MINUTES.toHours(config.dailyStreamLimit.toLong()))

        // Rows stop at the shorter list, so trailing milestones without a partner are not shown.
        for (index in 0 until minOf(config.diamondMilestones.size, config.timeMilestones.size)) {
            val isNotLast = index + 1 < minOf(config.diamondMilestones.size, config.timeMilestones.size)

            val diamondCell: TextView = inflateCellTextView()
            val diamondGuaranteedBonusCell: TextView = inflateCellTextView()
            val hoursStreamedCell: TextView = inflateCellTextView()
            val hoursStreamedGuaranteedBonusCell: TextView = inflateCellTextView()

            // Percentages are summed over milestones 0..index and divided by 100, e.g. 2 and 3
            // give 0.05, shown as "5%".
            diamondGuaranteedBonusCell.text = percentFormatter.format(config.diamondMilestones.take(index + 1).map { it.percentage }.sum() / 100f)
            hoursStreamedGuaranteedBonusCell.text = percentFormatter.format(config.timeMilestones.take(index + 1).map { it.percentage }.sum() / 100f)

            val currentDiamondMilestoneValue = config.diamondMilestones[index].value
            val currentHours = config.timeMilestones[index].value

            // Only rows before the last can read index + 1; the last row shows its own value
            // through the last-value string.
            if (isNotLast) {
                diamondCell.text = getDiamondsEarnedDiapasonString(currentDiamondMilestoneValue, config.diamondMilestones[index + 1].value)
                hoursStreamedCell.text = getHoursStreamedDiapasonString(currentHours, config.timeMilestones[index + 1].value)
            } else {
                val diamondMaxValue = numberFormatter.format(currentDiamondMilestoneValue)
                diamondCell.text = getLastCellDiapasonString(diamondMaxValue)
                val hoursMaxValue = TimeUnit.MINUTES.toHours(currentHours.toLong()).toString()
                hoursStreamedCell.text = getLastCellDiapasonString(hoursMaxValue)
            }

            val row = TableRow(this.context).apply {
                addView(diamondCell, cellLayoutParams)
                addView(diamondGuaranteedBonusCell, cellLayoutParams)
                addView(hoursStreamedCell, cellLayoutParams)
                addView(hoursStreamedGuaranteedBonusCell, cellLayoutParams)
            }

            // Earlier rows are never removed, so each call to fillTable appends another set after
            // the existing ones.
            addView(row)
        }
    }

    companion object {
        private const val MINUTES_IN_HOUR = 60
    }
}
