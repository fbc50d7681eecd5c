/*
 * Grid spacing that works on half the configured column count. Neighbouring cells split one
 * horizontal space between them, the outer edges get a full space, and each item gets twice the
 * vertical space below it.
 */
package io.wondrous.sns.broadcast.end.viewer.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.SpacingItemDecoration

class BroadcastEndViewerItemDecoration(
        spacing: Int,
        numColumns: Int
) : SpacingItemDecoration(spacing, numColumns) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val halfColumns = numberOfColumns / 2
        val position = parent.getChildAdapterPosition(view)
        // Needs numColumns of at least 2, or halfColumns is zero. Example with 6 columns and space
        // 30: halfColumns is 3, so column 0 gets left 30 and right 10, column 1 gets 20 and 20,
        // and column 2 gets 10 and 30.
        val column = (position) % halfColumns

        outRect.left = horizontalSpace - column * horizontalSpace / halfColumns
        outRect.right = (column + 1) * horizontalSpace / halfColumns

        outRect.bottom = verticalSpace * 2
    }
}
