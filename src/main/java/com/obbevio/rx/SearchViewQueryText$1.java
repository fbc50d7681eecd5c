package com.obbevio.rx;

import androidx.appcompat.widget.SearchView;

import rx.Observable;
import rx.Subscriber;
import rx.android.AndroidSubscriptions;
import rx.android.internal.Assertions;

/**
 * Registers a listener that forwards submitted queries, and removes it again on unsubscribe.
 */
public class SearchViewQueryText$1 implements Observable.OnSubscribe<String> {

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        Assertions.a();
        final SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener = SearchViewQueryText.CachedListeners.getOrCreateListener(null);
        SearchView.OnQueryTextListener queryListener = new SearchViewQueryText$1$1(this, subscriber);
        compositeListener.listeners.add(queryListener);
        subscriber.add(AndroidSubscriptions.a(new SearchViewQueryText$1$2(this, compositeListener, queryListener)));
    }
}
