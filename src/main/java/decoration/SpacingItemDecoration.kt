package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a grid of [numberOfColumns] columns: each gap between columns adds up to
 * [horizontalSpace] and every column gets the same width. Rows are [verticalSpace] apart.
 * Unless [flushToSide], the outer edges get the full horizontal space; with [flushToTop] the first
 * row gets no top space.
 */
open class SpacingItemDecoration(
    val horizontalSpace: Int,
    private val flushToSide: Boolean,
    private val flushToTop: Boolean,
    val verticalSpace: Int,
    val numberOfColumns: Int
) : RecyclerView.ItemDecoration() {

    constructor(spacing: Int, numColumns: Int) : this(spacing, true, false, spacing, numColumns)

    open fun flushToSide(): Boolean = flushToSide

    open fun flushToTop(): Boolean = flushToTop

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % numberOfColumns

        val left = column * horizontalSpace / numberOfColumns
        outRect.left = if (flushToSide()) left else horizontalSpace - left
        val right = horizontalSpace - (column + 1) * horizontalSpace / numberOfColumns
        outRect.right = if (flushToSide()) right else horizontalSpace - right

        outRect.top = if (flushToTop() && position < numberOfColumns) 0 else verticalSpace
    }
}
