package io.wondrous.sns.levels.progress.viewer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import io.wondrous.sns.data.model.levels.Level

/**
 * The viewer level progress above the gifts menu: the level's name and a bar of the percent of
 * the way to the next level, with the number when [showProgressNumber] holds.
 */
class LevelViewerProgressGiftsView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrSet, defStyle) {

    private val levelText = TextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private val progressText = TextView(context)

    var userLevel: Level? = null
        set(value) {
            field = value
            levelText.text = value?.name
        }

    var levelProgressPercent: Int = 0
        set(value) {
            field = value
            progressBar.progress = value
            progressText.text = "$value%"
        }

    var showProgressNumber: Boolean = false
        set(value) {
            field = value
            progressText.visibility = if (value) VISIBLE else GONE
        }

    init {
        orientation = HORIZONTAL
        addView(levelText)
        addView(progressBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(progressText)
        progressText.visibility = GONE
    }
}
