/*
 * Forwards every scroll-state change and scroll event of an AbsListView to each listener in its
 * set. The HashSet ignores duplicate adds, and the order in which listeners run is unspecified.
 */
package com.obbevio.view;

import android.widget.AbsListView;

import java.util.HashSet;
import java.util.Set;

/**
 * Used for listen multi listeners
 */
public class MultiScrollListener implements AbsListView.OnScrollListener {

    /**
     * Adding or removing listeners from inside a callback can break the loop with
     * ConcurrentModificationException.
     */
    public final Set<AbsListView.OnScrollListener> listeners = new HashSet<>();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (AbsListView.OnScrollListener listener : listeners) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
        int visibleItemCount, int totalItemCount) {
        for (AbsListView.OnScrollListener listener : listeners) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
