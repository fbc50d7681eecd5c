/*
 * Utility functions for RecyclerView: counting items through adapter wrappers and merged adapters,
 * reading the first visible position and span count from a layout manager, and attaching an
 * endless-scroll listener. The listener uses findFirstVisiblePosition on every scroll event, so
 * its paging check supports only the layout managers that method accepts.
 */
package com.meetme.util.android.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meetme.util.android.recyclerview.listener.RecyclerAdapterWrapper;
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;

/**
 * UI helpers for dealing with {@linkplain androidx.recyclerview.widget.RecyclerView RecyclerViews}
 */
public class RecyclerViews {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollDirection {}

    /**
     * Adds an endless scrolling listener.
     *
     * @param listView     RecyclerView
     * @param autoListener Automatic paging callbacks
     */
    public static void addAutoPaging(@NonNull RecyclerView listView, @NonNull OnScrollAutoPagingListener.OnAutoPageListener autoListener) {
        listView.addOnScrollListener(new OnScrollAutoPagingListener(autoListener));
    }

    /**
     * Counts recursively: a wrapper is unwrapped until a plain adapter or a merge adapter is
     * reached, and a null adapter counts as zero.
     */
    public static int countItems(RecyclerView.Adapter adapter) {
        if (null == adapter) {
            return 0;
        }

        if (adapter instanceof RecyclerAdapterWrapper) {
            return countItems(((RecyclerAdapterWrapper) adapter).getAdapter());
        }

        if (adapter instanceof RecyclerMergeAdapter) {
            return ((RecyclerMergeAdapter) adapter).countItems();
        }

        return adapter.getItemCount();
    }

    /** The items of all the adapters, each counted as {@link #countItems(RecyclerView.Adapter)} does. */
    public static int countItems(Collection<? extends RecyclerView.Adapter> adapters) {
        int count = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            count += countItems(adapter);
        }
        return count;
    }

    /** The first visible position of the list, as its layout manager reports it ({@link #findFirstVisiblePosition}). */
    public static int findFirstVisibleItemPosition(@NonNull RecyclerView recyclerView) {
        return findFirstVisiblePosition(recyclerView.getLayoutManager());
    }

    public static int findFirstVisiblePosition(RecyclerView.LayoutManager lm) {
        // For a staggered grid only the position reported for the first span is used, although
        // each span has its own first visible item.
        if (lm instanceof StaggeredGridLayoutManager) {
            int[] firstVisibleItemPositions = new int[((StaggeredGridLayoutManager) lm).getSpanCount()];
            firstVisibleItemPositions = ((StaggeredGridLayoutManager) lm).findFirstVisibleItemPositions(firstVisibleItemPositions);
            return firstVisibleItemPositions[0];
        } else if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        } else {
            // A null layout manager also lands here, because instanceof is false for null.
            throw new IllegalArgumentException("This LayoutManager is null or not yet supported!");
        }
    }

    /**
     * Attempt to identify the span count for the {@linkplain RecyclerView.LayoutManager} of the
     * {@linkplain RecyclerView}.
     *
     * @param recyclerView RecyclerView to query for a span count.
     * @return Span count for the view, or '1'.
     */
    public static int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only GridLayoutManager is checked, so a StaggeredGridLayoutManager or linear layout
        // yields 1.
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }

        return 1;
    }

    /**
     * Calls back when a scroll brings the end of the list into view, provided the callback reports
     * paging as enabled.
     */
    public static class OnScrollAutoPagingListener extends RecyclerView.OnScrollListener {
        public OnAutoPageListener autoPageListener;

        /**
         * Default constructor
         *
         * @param autoPageListener Callbacks
         */
        public OnScrollAutoPagingListener(@NonNull OnAutoPageListener autoPageListener) {
            this.autoPageListener = autoPageListener;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Checked first so that a disabled listener skips the layout work entirely.
            if (!autoPageListener.isAutoPageEnabled()) {
                return;
            }

            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            int firstVisiblePosition = RecyclerViews.findFirstVisiblePosition(lm);
            int childCount = lm.getChildCount();
            int totalItemCount = lm.getItemCount();
            // Paging is skipped when every item fits on screen. Example: first visible 40, 10
            // children, 50 items gives 40 + 10 = 50, which is at least 50, so onAutoPage fires.
            // Because this runs on each scroll event, it can fire again while the end stays
            // visible, until isAutoPageEnabled returns false.
            if (totalItemCount > childCount) {
                if ((firstVisiblePosition + childCount) >= totalItemCount) {
                    autoPageListener.onAutoPage();
                }
            }
        }

        /**
         * isAutoPageEnabled gates every check, and onAutoPage is where the next page is requested.
         */
        public interface OnAutoPageListener {
            boolean isAutoPageEnabled();

            void onAutoPage();
        }
    }
}
