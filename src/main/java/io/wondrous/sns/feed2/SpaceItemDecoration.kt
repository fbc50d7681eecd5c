package io.wondrous.sns.feed2

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces each item of a list by the given dimensions on its right and left; 0 leaves a side
 * unspaced.
 */
class SpaceItemDecoration(
    @DimenRes private val right: Int,
    @DimenRes private val left: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val resources = parent.resources
        outRect.right = if (right != 0) resources.getDimensionPixelSize(right) else 0
        outRect.left = if (left != 0) resources.getDimensionPixelSize(left) else 0
    }
}
