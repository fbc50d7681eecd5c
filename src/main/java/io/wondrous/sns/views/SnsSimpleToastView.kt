package io.wondrous.sns.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * A toast's view showing one line of text, styled by the given theme attribute or style.
 */
class SnsSimpleToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val textView = TextView(context, attrs, defStyleAttr, defStyleRes)

    init {
        addView(textView)
    }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    fun setText(text: String): SnsSimpleToastView = apply { this.text = text }

    fun setText(@StringRes textRes: Int): SnsSimpleToastView = apply { text = context.getString(textRes) }

    companion object {

        /**
         * Shows the view in a short toast; the block sets up the toast before it is shown.
         */
        @JvmStatic
        fun showToast(toastView: SnsSimpleToastView, block: (Toast) -> Unit) {
            Toast(toastView.context).apply {
                duration = Toast.LENGTH_SHORT
                @Suppress("DEPRECATION")
                view = toastView
                block(this)
            }.show()
        }

        @JvmName("showThisToast")
        fun SnsSimpleToastView.showToast(block: (Toast) -> Unit) = showToast(this, block)

        /**
         * True while the toast showing this view is on screen.
         */
        fun SnsSimpleToastView.isActive(): Boolean = isAttachedToWindow
    }
}
