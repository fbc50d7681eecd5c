/*
 * Shows an active consumable's title with a countdown, inflating one of two mirrored layouts into
 * itself. setDuration stores an absolute end time, and startTimer hands the time left to the inner
 * timer view. When the timer finishes, endTimeMs is reset before the caller's callback runs.
 */
package io.wondrous.sns.consumables.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sns.core.R
import java.util.Calendar

class SnsConsumablesActiveFeedbackView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrSet, defStyle) {

    private lateinit var timerView: SnsConsumablesTimerView
    private lateinit var consumableTextView: TextView
    /**
     * Epoch ms; zero means no timer is set, which makes the time left negative.
     */
    internal var endTimeMs: Long = 0

    var consumableTitle: String? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrSet,
                R.styleable.SnsConsumablesActiveFeedbackView,
                defStyle,
                0
            )
        // Without the layout attribute, the left-to-right layout is used.
        val layoutId = typedArray.getResourceId(
            R.styleable.SnsConsumablesActiveFeedbackView_android_layout,
            R.layout.sns_menu_overflow_consumable_action_lr
        )
        typedArray.recycle()
        if (isInEditMode) {
            consumableTitle = "Title"
        }

        inflateLayout(layoutId)
    }

    /**
     * Time left in ms, negative once the end time has passed; calling setDuration(30 000) and then
     * this right away gives about 30 000.
     */
    private fun duration(): Long {
        val currentTimeMs = Calendar.getInstance().timeInMillis
        return endTimeMs - currentTimeMs
    }

    private fun inflateLayout(layoutId: Int) {
        View.inflate(context, layoutId, this)
        timerView = findViewById(R.id.sns_menu_consumable_item_timer) as SnsConsumablesTimerView
        consumableTextView = findViewById(R.id.sns_consumable_item_text) as TextView
        setTitle(consumableTitle)
    }

    fun isTimerSet(): Boolean = duration() > TIMER_NOT_SET

    fun setDuration(duration: Long) {
        val currentTimeMs = Calendar.getInstance().timeInMillis
        endTimeMs = currentTimeMs + duration
    }

    fun setTitle(title: String?) {
        title?.run { consumableTextView.text = resources.getString(R.string.sns_consumables_time_xp_bonus_active, this) }
    }

    fun setViewOrientation(isLeftToRight: Boolean) {
        val layoutId = if (isLeftToRight) {
            R.layout.sns_menu_overflow_consumable_action_lr
        } else {
            R.layout.sns_menu_overflow_consumable_action_rl
        }
        // Old children are removed first so the lateinit views bind to the new layout; the title
        // is reapplied only from consumableTitle.
        removeAllViews()
        inflateLayout(layoutId)
    }

    /**
     * Counts down from the time left at the moment of the call, so setDuration must come first.
     */
    fun startTimer(onTimeEnded: () -> Unit) {
        timerView.startTimer(duration()) {
            endTimeMs = TIMER_NOT_SET
            onTimeEnded()
        }
    }

    companion object {
        private const val TIMER_NOT_SET = 0L
    }
}
