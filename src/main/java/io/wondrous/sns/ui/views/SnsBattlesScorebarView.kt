package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * The battle's score bar: the left and right battlers' scores side by side, each side as wide as
 * its share of the total. With no score yet both sides are equally wide.
 */
class SnsBattlesScorebarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val leftScoreView = AppCompatTextView(context).apply { gravity = Gravity.START }

    private val rightScoreView = AppCompatTextView(context).apply { gravity = Gravity.END }

    init {
        orientation = HORIZONTAL
        addView(leftScoreView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightScoreView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun updateScore(leftScore: Int, rightScore: Int) {
        leftScoreView.text = leftScore.toString()
        rightScoreView.text = rightScore.toString()
        val total = leftScore + rightScore
        (leftScoreView.layoutParams as LayoutParams).weight = if (total > 0) leftScore.toFloat() / total else 1f
        (rightScoreView.layoutParams as LayoutParams).weight = if (total > 0) rightScore.toFloat() / total else 1f
        requestLayout()
    }
}
