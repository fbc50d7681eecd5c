package com.meetme.util.android.recyclerview.scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * State 0 is RecyclerView.SCROLL_STATE_IDLE, entered once scrolling stops.
 */
public class TimedSmoothScroller$2 extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0) {
            throw null;
        }
    }
}
