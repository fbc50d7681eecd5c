package recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.recycler.GridRecyclerView;

/**
 * A GridLayoutManager that reports the GridRecyclerView's offscreen layout
 * size as extra layout space, falling back to the default when that size is 0.
 */
public class ExtraSpaceGridLayoutManager extends GridLayoutManager {

    private final GridRecyclerView recyclerView;

    /**
     * numColumns becomes the grid's span count.
     */
    public ExtraSpaceGridLayoutManager(GridRecyclerView recyclerView, int numColumns) {
        super(recyclerView.getContext(), numColumns);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // Zero means unset and defers to the default extra space, so an explicit zero cannot be
        // requested this way.
        return (recyclerView.offscreenLayoutSize == 0)
                ? super.getExtraLayoutSpace(state)
                : recyclerView.offscreenLayoutSize;
    }

}
