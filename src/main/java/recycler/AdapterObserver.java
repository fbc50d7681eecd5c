/*
 * Watches a RecyclerView adapter and reacts according to mode. In mode 0 the range hooks and
 * onChanged recount the adapter's items and show either the empty view or the list, never both. In
 * other modes onChanged re-attaches a ScrollingPagerIndicator, and the other hooks only call the
 * base methods or do nothing. The constructor decides what view holds, and the later casts rely on
 * it matching mode.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerViewUtils;

import com.obbevio.util.ViewUtils;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import viewmodel.ViewModelHolder;

/**
 * In mode 0 toggles between a RecyclerView and its empty view when the adapter
 * changes; in the other modes refreshes a ScrollingPagerIndicator.
 */
public class AdapterObserver extends RecyclerView.AdapterDataObserver {

    /**
     * 0 selects the empty-view toggle; any other value selects the indicator refresh.
     */
    private final int mode;
    /**
     * Holds the RecyclerView or the ScrollingPagerIndicator, depending on the constructor used.
     */
    private final View view;
    /**
     * Either the ViewModelHolder given at construction or the empty view
     * set through setTarget.
     */
    private Object target;

    public AdapterObserver(ViewModelHolder target, ScrollingPagerIndicator scrollingPagerIndicator, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = scrollingPagerIndicator;
    }

    /**
     * Applies visibility at once, so the new empty view matches the current item count.
     */
    public void setTarget(View view) {
        target = view;
        updateVisibility();
    }

    public void updateVisibility() {
        // A null view counts as 0 items and shows the empty view; an adapter with 3 items gives
        // false, hiding the empty view and showing the list.
        int nbOfItems = ((RecyclerView)view)!=null?RecyclerViewUtils.countAdapterItems(((RecyclerView)view).getAdapter ()):0;
        boolean shouldShowEmptyView = nbOfItems == 0;
        ViewUtils.setVisible ((View) target, shouldShowEmptyView);
        ViewUtils.setVisible ((RecyclerView)view, !shouldShowEmptyView);
    }

    @Override
    public void onChanged () {
        switch (mode) {
            case 0:
                super.onChanged ();
                updateVisibility ();
                break;
            // Case 1 does exactly what the default branch does.
            case 1:
                ((ScrollingPagerIndicator)view).reattach ();
                break;
            default:
                ((ScrollingPagerIndicator)view).reattach ();
                break;
        }
    }

    @Override
    public void onItemRangeChanged (int positionStart, int itemCount) {
        switch (mode) {
            case 0:
                super.onItemRangeChanged (positionStart, itemCount);
                updateVisibility ();
                break;
            default:
                super.onItemRangeChanged (positionStart, itemCount);
                break;
        }
    }

    @Override
    public void onItemRangeInserted (int positionStart, int itemCount) {
        // Unlike the other range hooks, this one skips the base call; mode 0 only recounts.
        switch (mode) {
            case 0:
                updateVisibility ();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemRangeMoved (int fromPosition, int toPosition, int itemCount) {
        switch (mode) {
            case 0:
                super.onItemRangeMoved (fromPosition, toPosition, itemCount);
                updateVisibility ();
                break;
            default:
                super.onItemRangeMoved (fromPosition, toPosition, itemCount);
                break;
        }
    }

    @Override
    public void onItemRangeRemoved (int positionStart, int itemCount) {
        switch (mode) {
            case 0:
                super.onItemRangeRemoved (positionStart, itemCount);
                updateVisibility ();
                break;
            default:
                super.onItemRangeRemoved (positionStart, itemCount);
                break;
        }
    }

    /**
     * Leaves target null, so setTarget must supply the empty view before updateVisibility has one
     * to toggle.
     */
    public AdapterObserver(RecyclerView recyclerView) {
        this.mode = 0;
        this.view = recyclerView;
    }
}
