package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.PluralsRes
import io.wondrous.sns.util.toSuffix

/**
 * One stream statistic: its count above its label. Subclasses give their own layout.
 */
open class SnsStreamStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var countView: TextView
    private lateinit var labelView: TextView

    init {
        init(context)
    }

    protected open fun inflateLayout(context: Context) {
    }

    protected open fun init(context: Context) {
        orientation = VERTICAL
        inflateLayout(context)
        countView = TextView(context)
        labelView = TextView(context)
        addView(countView)
        addView(labelView)
    }

    /**
     * Shows the count in its short form, for example 1.2K.
     */
    fun setStatCount(count: Long) {
        countView.text = count.toSuffix(context)
    }

    fun setStatCount(count: Int) = setStatCount(count.toLong())

    fun setStatLabel(label: CharSequence?) {
        labelView.text = label
    }

    /**
     * Shows the count with the label's plural form for it.
     */
    fun setStatCountAndLabel(count: Int, @PluralsRes labelRes: Int) {
        setStatCount(count)
        setStatLabel(resources.getQuantityString(labelRes, count))
    }
}
