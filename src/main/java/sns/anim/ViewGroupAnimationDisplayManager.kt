/*
 * Shows each animation view at full size in one parent, moving it from any other parent first.
 */
package sns.anim

import android.view.ViewGroup
import android.view.View

/**
 * Plays the animations inside [parent], each view filling it.
 */
class ViewGroupAnimationDisplayManager(private val parent: ViewGroup) : AnimationDisplayManager(parent.context) {

    override fun attachView(view: View) {
        // Skips adding the view again, which would throw, since a view has only one parent.
        if (view.parent === parent) return
        (view.parent as? ViewGroup)?.removeView(view)
        parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun removeView(view: View) {
        parent.removeView(view)
    }
}
