/*
 * Provides static RecyclerView helpers: counting items through wrapper and merge adapters, finding
 * the first visible position for linear, grid or staggered layouts, and reading the span count.
 */
package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meetme.util.android.recyclerview.listener.RecyclerAdapterWrapper;
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;

public final class RecyclerViewUtils {
    /**
     * Unwraps RecyclerAdapterWrapper layers recursively until it reaches a plain or merge adapter.
     * A null adapter, or a wrapper around null, counts as 0.
     */
    public static int countAdapterItems(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            return 0;
        }
        if (adapter instanceof RecyclerAdapterWrapper) {
            return countAdapterItems(((RecyclerAdapterWrapper) adapter).getAdapter());
        }
        // For a merge adapter, its real item count is used instead of getItemCount.
        return adapter instanceof RecyclerMergeAdapter ? ((RecyclerMergeAdapter) adapter).countItems() : adapter.getItemCount();
    }

    public static int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // findFirstVisibleItemPositions needs one slot per span, but only span 0's first
            // position is returned. For example, spans whose first positions are 4 and 3 return 4.
            int[] iArr = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(iArr);
            return iArr[0];
        }
        // GridLayoutManager extends LinearLayoutManager, so grids are handled here as well.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        // Reached for a null manager and for any other LayoutManager type.
        throw new IllegalArgumentException("This LayoutManager is null or not yet supported!");
    }

    public static int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // Linear, staggered or missing layout managers all count as one span here.
        return 1;
    }
}
