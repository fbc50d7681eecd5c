/*
 * FrameLayout that inflates the like-sent layout into itself, plus a helper that shows the view
 * inside a Toast.
 */
package io.wondrous.sns.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import io.wondrous.sns.views.FadeBackgroundView
import sns.chat.view.R

class SnsLikeSentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        // Passing this as the root attaches the layout's children directly to this FrameLayout.
        View.inflate(context, R.layout.sns_like_sent_view, this)
    }

    companion object {
        fun showAsToast(context: Context) {
            Toast(context).apply {
                // FILL gravity with zero offsets spreads the toast across the window; the view is
                // wrapped in a FadeBackgroundView.
                setGravity(Gravity.FILL, 0, 0)
                view = FadeBackgroundView(context, SnsLikeSentView(context))
            }.show()
        }
    }
}
