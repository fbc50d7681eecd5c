/*
 * Shows a title built from a one-argument string resource and shortens the argument until the
 * formatted text fits the view's inner width. When the view has no width yet, the fitting waits
 * for the next global layout and runs once.
 */
package io.wondrous.sns.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatTextView

import kotlin.jvm.JvmOverloads
import kotlin.text.take

class GiftersTitleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private fun formatEllipsizedTitle(stringId: Int, param: String) {
        val textFullWidth = width - paddingLeft - paddingRight

        // assume ellipsis is not needed by default
        var ellipsis = ""
        var newText: String
        // Trace for the argument "abcdef": first "abcdef", then "abcde…", "abcd…" and so on while
        // the text is too wide, stopping at "a…" at the shortest.
        var count = param.length
        val textBounds = Rect()
        do {
            newText = resources.getString(stringId, param.take(count) + ellipsis)
            paint.getTextBounds(newText, 0, newText.length, textBounds)

            count--
            // every further attempt shows a truncated param, so it gets an ellipsis
            ellipsis = "…"
        } while (textBounds.width() >= textFullWidth && count > 0)

        text = newText
    }

    fun setHeaderTitle(textId: Int, param: String) {
        // The full title is shown first so text is visible before measuring.
        text = resources.getString(textId, param)

        val fullTitleWidth = width
        // Width is 0 until the view has been laid out, so the fit cannot be measured yet.
        if (fullTitleWidth > 0) {
            formatEllipsizedTitle(textId, param)
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    formatEllipsizedTitle(textId, param)
                    // Removing the listener keeps later layouts from shortening the title again.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }
}
