package io.wondrous.sns.ui.views;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that pages on by itself: while it is attached and {@link #autoPagingInterval}
 * is positive, it scrolls smoothly to the item after the first visible one every interval
 * (milliseconds). The announcements and events marquees (their adapters set the interval and the
 * last event id) use it.
 */
public class AutoPagingLinearLayoutManager extends LinearLayoutManager {

    /** Milliseconds between two pages; zero or less pages never. */
    public long autoPagingInterval;

    /** The id of the event the list showed last (the events adapter hands it on). */
    public long lastEventId;

    @Nullable
    private RecyclerView recyclerView;

    private boolean paging;

    private final Runnable pageRunnable = new Runnable() {
        @Override
        public void run() {
            RecyclerView list = recyclerView;
            if (!paging || list == null) {
                return;
            }
            int first = findFirstVisibleItemPosition();
            if (first != RecyclerView.NO_POSITION && first + 1 < getItemCount()) {
                list.smoothScrollToPosition(first + 1);
            }
            list.postDelayed(this, autoPagingInterval);
        }
    };

    public AutoPagingLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setLastEventId(long lastEventId) {
        this.lastEventId = lastEventId;
    }

    /** Starts paging (again) from now, if the interval is positive and the list attached. */
    public void startAutoPaging() {
        stopAutoPaging();
        if (autoPagingInterval > 0L && recyclerView != null) {
            paging = true;
            recyclerView.postDelayed(pageRunnable, autoPagingInterval);
        }
    }

    public void stopAutoPaging() {
        paging = false;
        if (recyclerView != null) {
            recyclerView.removeCallbacks(pageRunnable);
        }
    }

    public boolean isAutoPaging() {
        return paging;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        startAutoPaging();
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        stopAutoPaging();
        recyclerView = null;
        super.onDetachedFromWindow(view, recycler);
    }
}
