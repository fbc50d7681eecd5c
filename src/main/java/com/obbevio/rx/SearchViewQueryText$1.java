package com.obbevio.rx;

import androidx.appcompat.widget.SearchView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Registers a listener that forwards submitted queries, and removes it again on unsubscribe.
 */
public class SearchViewQueryText$1 implements Observable.OnSubscribe<String> {

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        MainThreadSubscription.verifyMainThread();
        final SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener = SearchViewQueryText.CachedListeners.getOrCreateListener(null);
        SearchView.OnQueryTextListener queryListener = new SearchViewQueryText$1$1(this, subscriber);
        compositeListener.listeners.add(queryListener);
        subscriber.add(SearchViewQueryText.unsubscribeInUiThread(new SearchViewQueryText$1$2(this, compositeListener, queryListener)));
    }
}
