/*
 * Cursor-paged ActiveDataSource. A PageLoader fetches each page for a cursor, and
 * composeSchedulers chooses the threads for the work and its results. refresh loads from a null
 * cursor and replaces the items. loadNextPage, or reading an item near the end, appends the page
 * for the stored cursor. Items live in an ObservableVector that is swapped for a new one after
 * each page. The state moves to LOADING_FIRST_PAGE or LOADING_NEXT_PAGE during a load, then to
 * IDLE or the matching error state.
 */
package com.obbevio.datasource;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.api.v1.response.CursorResponse;
import com.obbevio.rx.RxScheduler;
import com.obbevio.rx.RxUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class RxDataSource<T> extends ActiveDataSource {
    public interface PageDownloadListener<T> {
        void pageDownloaded(List<T> newItems, int offset);
    }

    public interface PageLoader<T> {
        Observable<? extends CursorResponse<T>> load(@Nullable String cursor);
    }

    public final RxScheduler scheduler;

    public Subscription firstPageSubscription;
    public Subscription nextPageSubscription;

    public ObservableVector<T> items;
    /**
     * Field initializers run before the constructor body, so the listener exists when the first
     * vector is built.
     */
    public ObservableVector.ObservableVectorListener listener = (position) -> onElementRequested(position);

    public String nextCursor;
    public boolean loading;

    public int pageSize;

    public final PageLoader<T> pageLoader;

    public RxDataSource(RxScheduler scheduler, Handler handler, PageLoader<T> pageLoader) {
        super(handler);
        items = new ObservableVector<>(listener);
        this.scheduler = scheduler;
        this.pageLoader = pageLoader;
    }

    @Override
    public T getItem(int position) {
        // A local copy keeps the lock and the read on one vector, even if onPageLoaded swaps the
        // field in between.
        ObservableVector<T> items = this.items;
        T item;
        synchronized (items) {
            // May start fetching the next page before the requested item is returned.
            items.listener.elementRequested(position);
            item = items.items.get(position);
        }
        return item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean hasMore() {
        // A null cursor means no known next page, both before the first load and after the last.
        return nextCursor != null;
    }

    @Override
    public void cancelLoading() {
        RxUtils.unsubscribeQuietly(firstPageSubscription);
        RxUtils.unsubscribeQuietly(nextPageSubscription);
    }

    @Override
    public void refresh() {
        // A second refresh while the first page is loading is ignored.
        if (state == State.LOADING_FIRST_PAGE) {
            return;
        }

        nextCursor = null;

        // Cancels any next-page load, so an older page cannot be appended to the refreshed list.
        RxUtils.unsubscribeQuietly(nextPageSubscription);

        firstPageSubscription = pageLoader.load(null).compose(scheduler.composeSchedulers()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                setPageError(false);
            }

            @Override
            public void onNext(Object value) {
                CursorResponse<T> response = (CursorResponse<T>) value;
                // Empties the current vector first, so its size is 0 and matches the offset of 0,
                // which makes onPageLoaded replace the list.
                items.items.clear();
                onPageLoaded(response, 0);

                // Keeps only the first response from the loader.
                unsubscribe();
            }
        });

        setState(State.LOADING_FIRST_PAGE);
    }

    @Override
    public void loadNextPage() {
        // Stops when every page has been loaded; an empty list with no cursor still loads from the
        // start.
        if (nextCursor == null && items.size() > 0) {
            return;
        }
        switch (state) {
            case NEXT_PAGE_ERROR:
            case FIRST_PAGE_ERROR:
            case IDLE:
                fetchNextPage();
                break;

            case LOADING_FIRST_PAGE:
            case LOADING_NEXT_PAGE:
                return;
        }
    }

    public void setPageError(boolean nextPage) {
        setState(nextPage ? State.NEXT_PAGE_ERROR : State.FIRST_PAGE_ERROR);
    }

    public void fetchNextPage() {
        loading = true;
        // Records the size at request time; onPageLoaded appends only if the list has not changed
        // size since.
        final int offsetCampaignId = items.size();
        setState(State.LOADING_NEXT_PAGE);
        // Reads nextCursor now, so the page requested is the one after the latest loaded page.
        nextPageSubscription = pageLoader.load(nextCursor)
            .compose(scheduler.composeSchedulers())
            .subscribe(response -> onPageLoaded(response, offsetCampaignId), throwable -> {
                setPageError(true);
            });
    }

    public final void onElementRequested(int index) {
        // Set by fetchNextPage and cleared by onPageLoaded, so reads during a load do not start
        // another one.
        if (loading) {
            return;
        }

        if (nextCursor == null) {
            return;
        }

        // Prefetches within an eighth of a page of the end: with pageSize 40 and 40 items, reading
        // index 35 gives 35 + 5 >= 40 and fetches; when pageSize is below 8, only the last item
        // triggers a fetch.
        int offsetToLoad = pageSize/8;
        if ((index + offsetToLoad) >= items.size()) {
            fetchNextPage();
        }
    }

    public void onPageLoaded(CursorResponse<T> response, int offsetCampaignId) {
        loading = false;
        int size = items.size();
        // A mismatch means the list changed since the request, as after a refresh; the page is
        // dropped, logged to Crashlytics, and the state still returns to IDLE.
        if (offsetCampaignId == size) {
            // The next prefetch distance is based on the item count of the latest page.
            pageSize = response.items().size();
            if (offsetCampaignId == 0) {
                List<T> items = response.items();
                this.items = new ObservableVector<>(listener, items);
            } else {
                List<T> newItems = response.items();

                ObservableVector<T> current = items;
                // Builds a new vector instead of appending in place, so a reader holding the old
                // vector keeps a stable list.
                ObservableVector<T> merged = new ObservableVector<>(current.listener);
                merged.items.addAll(current.items);
                merged.items.addAll(newItems);
                this.items = merged;
            }

            // A null cursor from the response ends paging.
            nextCursor = response.nextCursor();

            // Observers get the new data before the state changes to IDLE.
            notifyNewData();
        } else {
            RuntimeException exception = new RuntimeException("Offset=" + offsetCampaignId + ", size=" + items.size());
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

        setState(State.IDLE);
    }
}
