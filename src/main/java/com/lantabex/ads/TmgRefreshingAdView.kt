package com.lantabex.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * An ad view that refreshes its ad, told when the soft keyboard opens or closes over it.
 */
abstract class TmgRefreshingAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The name this view goes by in the logs. */
    abstract fun name(): String

    abstract fun onKeyboardOpened()

    abstract fun onKeyboardClosed()
}
