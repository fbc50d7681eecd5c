/*
 * Footer view that inflates a layout holding a progress indicator and a retry control, and shows
 * at most one of them according to viewMode; a click on the retry control calls the optional
 * listener.
 */
package io.wondrous.sns.blockedusers.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import android.view.View
import androidx.core.view.isVisible

import io.wondrous.sns.core.R
import io.wondrous.sns.util.extensions.inflate

internal class LoadingRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onRetryClickListener: (() -> Unit)? = null

    /**
     * These are looked up on each access rather than cached, and they resolve against the layout
     * inflated in init.
     */
    private val sns_progress: View get() = findViewById(R.id.sns_progress)
    private val sns_retry: View get() = findViewById(R.id.sns_retry)

    var viewMode: ViewMode? = null
        set(value) {
            // Setting the same mode again does nothing, and null hides both children.
            if (value == field) return
            field = value
            when (value) {
                ViewMode.LOADING -> {
                    sns_progress.isVisible = true
                    sns_retry.isVisible = false
                }
                ViewMode.RETRY -> {
                    sns_progress.isVisible = false
                    sns_retry.isVisible = true
                }
                else -> {
                    sns_progress.isVisible = false
                    sns_retry.isVisible = false
                }
            }
        }

    init {
        inflate(R.layout.sns_loading_retry_view, true)
        sns_retry.setOnClickListener { onRetryClickListener?.invoke() }
    }
}
