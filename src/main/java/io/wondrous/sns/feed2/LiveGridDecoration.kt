/*
 * Adds grid spacing around each RecyclerView item and splits the horizontal space so every column
 * ends up the same width. It can also drop the top gap on the first row.
 */
package io.wondrous.sns.feed2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.SpacingItemDecoration

open class LiveGridDecoration(
    spacing: Int,
    numColumns: Int,
    flushToTop: Boolean = false,
    flushToSide: Boolean = true
) : SpacingItemDecoration(spacing, numColumns) {

    internal var flushToTop: Boolean = flushToTop
    internal var flushToSide: Boolean = flushToSide

    override fun flushToSide(): Boolean {
        return flushToSide
    }

    override fun flushToTop(): Boolean {
        return flushToTop
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        val absolutePosition = layoutManager.getPosition(view)
        val columns = numberOfColumns
        // The column comes from the adapter position modulo the column count, so each position is
        // treated as one cell.
        val column = absolutePosition % columns
        val horizontal = horizontalSpace
        val vertical = verticalSpace

        outRect.left = (column * horizontal / columns).let {
            // When not flush to the side, each inset is mirrored, so the outer edges get the full
            // horizontal spacing and all columns still get equal width.
            if (flushToSide().not()) {
                horizontal - it
            } else it
        }
        // With horizontal 12 and 3 columns, columns 0, 1 and 2 get left 0, 4, 8 and right 8, 4, 0,
        // so each item gives up 8 pixels.
        outRect.right = (horizontal - (column + 1) * horizontal / columns).let {
            if (flushToSide().not()) {
                horizontal - it
            } else it
        }

        if (flushToTop()) {
            // Positions below the column count form the first row, which gets no top gap.
            outRect.top = if (absolutePosition < columns) 0 else vertical
        } else {
            outRect.top = vertical
        }
    }
}
