package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.wondrous.sns.util.toSuffix

/**
 * Shows how many viewers a stream has.
 */
class SnsViewersCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows the count in its short form, for example 1.2K.
     */
    fun setViewerCount(count: Int) {
        setViewerCount(count.toLong().toSuffix(context))
    }

    fun setViewerCount(count: CharSequence) {
        text = count
    }
}
