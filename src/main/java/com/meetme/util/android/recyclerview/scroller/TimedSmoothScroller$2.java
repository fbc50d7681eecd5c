/*
 * Scroll listener that acts only when a RecyclerView's scroll state becomes idle; dragging and
 * settling changes pass through with no effect.
 */
package com.meetme.util.android.recyclerview.scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.SCROLL_STATE_IDLE is entered once scrolling stops.
 */
public class TimedSmoothScroller$2 extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            throw null;
        }
    }
}
