package com.obbevio.datasource.util;

import android.os.Handler;

import com.obbevio.datasource.ActiveDataSource;
import com.obbevio.datasource.DataSource;

/**
 * Wraps its source and adds an item at the end of the list depending on the state
 * <p>
 * This class observes and rebroadcasts events from the source
 */
public class FooterNextPageAdder extends ActiveDataSource
    implements ActiveDataSource.ActiveObserver {

    /**
     * Identity marker for the footer row; compare it with == to tell the footer apart from real
     * items.
     */
    public static final Object LOADING_ITEM = new Object();

    public ActiveDataSource source;
    public boolean loadingFooterShown;

    public FooterNextPageAdder(final Handler handler) {
        super(handler);
    }

    @Override
    public Object getItem(int position) {
        // The footer sits one past the source's last item. With 10 source items it is at position
        // 10 and getCount returns 11.
        boolean lastPosition = loadingFooterShown && (position == source.getCount());
        if (lastPosition) {
            // Position should always be at the end on the list
            return LOADING_ITEM;
        } else {
            return source.getItem(position);
        }
    }

    @Override
    public int getCount() {
        DataSource source = this.source;
        // Without a source, the count is 0 even if the footer flag is still set.
        return source != null ? source.getCount() + (loadingFooterShown ? 1 : 0) : 0;
    }

    @Override
    public void cancelLoading() {
        // Detaching the source stops its events reaching this adapter.
        setSource(null);
    }

    @Override
    public boolean hasMore() {
        return source != null && source.hasMore();
    }

    @Override
    public void loadNextPage() {
        if (source != null) {
            source.loadNextPage();
        }
    }

    @Override
    public void refresh() {
        if (source != null) {
            source.refresh();
        }
    }

    public FooterNextPageAdder setSource(ActiveDataSource source) {
        if (this.source != null) {
            // This adapter stops listening to the previous source before switching.
            this.source.observers.remove(this);
        }

        this.source = source;

        // The contains check keeps a source from calling this observer twice per event.
        if (this.source != null && !this.source.observers.contains(this)) {
            this.source.observers.add(this);
        }

        return this;
    }

    @Override
    public void onNewData() {
        notifyNewData();
    }

    @Override
    public void onStateChanged(final State state) {
        boolean footerShownBefore = loadingFooterShown;
        // The footer shows while more pages exist or one is being loaded. This relies on source
        // being set, which holds while it delivers events to this observer.
        loadingFooterShown = source.hasMore() || state == State.LOADING_NEXT_PAGE;

        // Propagate the state and check if footer was added/removed so we can notify observers
        setState(state);
        // Observers are notified only when the footer appears or disappears, since only then does
        // the count change by one.
        if (footerShownBefore != loadingFooterShown) {
            notifyNewData();
        }
    }
}
