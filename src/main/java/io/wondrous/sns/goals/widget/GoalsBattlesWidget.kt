package io.wondrous.sns.goals.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import io.wondrous.sns.data.model.goals.Goal

/**
 * A battler's goal during a battle: the goal's title over a bar of the amount reached towards its
 * target.
 */
class GoalsBattlesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = AppCompatTextView(context)

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * A goal without a target has a bar of 0 to 0.
     */
    fun setup(goal: Goal) {
        titleView.text = goal.title
        progressBar.max = goal.target?.amount ?: 0
        progressBar.progress = goal.amountReached
    }

    /**
     * The amount reached so far.
     */
    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun reset() {
        titleView.text = null
        progressBar.max = 0
        progressBar.progress = 0
    }
}
