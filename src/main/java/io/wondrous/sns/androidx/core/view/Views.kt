package io.wondrous.sns.androidx.core.view

import android.view.View
import android.view.ViewGroup

/**
 * Sets the margins given and keeps the others; nothing when the view's layout params have no
 * margins.
 */
fun View.setMargin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}
