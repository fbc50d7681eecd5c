/*
 * Sets grid cell offsets for a two-edge layout: full-span items get no horizontal inset, the
 * column at span index 0 gets the outer spacing on its left and half the inner spacing on its
 * right, and every other column gets the mirror. Example: internal 20, external 12 gives left
 * cells 12/10 and right cells 10/12.
 */
package io.wondrous.sns.feed2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.SpacingItemDecoration

class DiscoverMarqueeItemDecoration(
    private val internalSpacing: Int,
    private val externalSpacing: Int,
    numColumns: Int,
    private val applyDefaultVerticalSpacing: Boolean = true
) : SpacingItemDecoration(internalSpacing, numColumns) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The parent must use a GridLayoutManager, or this cast throws ClassCastException.
        val layoutManager: GridLayoutManager = parent.layoutManager as GridLayoutManager
        val position = layoutManager.getPosition(view)
        val spanSizeLookup = layoutManager.spanSizeLookup
        if (spanSizeLookup.getSpanSize(position) == layoutManager.spanCount) {
            outRect.left = 0
            outRect.right = 0
        } else {
            if (spanSizeLookup.getSpanIndex(position, layoutManager.spanCount) == 0) {
                outRect.left = externalSpacing
                outRect.right = internalSpacing / 2
            } else {
                outRect.left = internalSpacing / 2
                outRect.right = externalSpacing
            }

            // Vertical spacing is optional and never set for full-span items.
            if (applyDefaultVerticalSpacing) {
                outRect.apply {
                    top = internalSpacing / 2
                    bottom = internalSpacing / 2
                }
            }
        }
    }
}
