/*
 * Detaches a view from its parent when that parent is a ViewGroup; otherwise does nothing.
 */
@file:JvmName("AbsSnsOverflowViewHolderKt")

package io.wondrous.sns.ui.views.menu

import android.view.View
import android.view.ViewGroup

internal fun View.detachFromParent() {
    val parent = parent
    if (parent is ViewGroup) {
        parent.removeView(this)
    }
}
