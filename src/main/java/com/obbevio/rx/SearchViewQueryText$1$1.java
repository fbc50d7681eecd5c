package com.obbevio.rx;

import androidx.appcompat.widget.SearchView;

import rx.Subscriber;

/**
 * Forwards submitted queries only. Text changes are ignored.
 */
public class SearchViewQueryText$1$1 implements SearchView.OnQueryTextListener {
    public final Subscriber subscriber;

    public SearchViewQueryText$1$1(SearchViewQueryText$1 searchViewQueryText$1, Subscriber subscriber) {
        this.subscriber = subscriber;
    }


    @Override
    public boolean onQueryTextSubmit(String newText) {
        subscriber.onNext(newText);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }
}
