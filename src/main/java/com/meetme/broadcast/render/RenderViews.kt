package com.meetme.broadcast.render

import android.view.View
import android.view.ViewGroup

/**
 * Takes a render view out of the container that shows it, so the provider can hand the same view
 * to another container; a null view or one without a parent is left as it is.
 */
fun View?.releaseRenderView() {
    (this?.parent as? ViewGroup)?.removeView(this)
}
