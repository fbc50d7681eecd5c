package recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.recycler.ExpandableLinearLayoutManager;
import com.obbevio.recycler.RecyclerViewPager;

/**
 * A layout manager that reports the RecyclerViewPager's offscreen pixels
 * as extra layout space, falling back to the default when that value is 0.
 */
public class ExtraSpaceLinearLayoutManager extends ExpandableLinearLayoutManager {

    private final RecyclerViewPager recyclerViewPager;

    public ExtraSpaceLinearLayoutManager(RecyclerViewPager recyclerViewPager) {
        this.recyclerViewPager = recyclerViewPager;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // Zero means unset and defers to the default extra space, so an explicit zero cannot be
        // requested this way.
        return (recyclerViewPager.offscreenPixels == 0)
               ? super.getExtraLayoutSpace(state)
               : recyclerViewPager.offscreenPixels;
    }

}
