package com.obbevio.rx;

import androidx.appcompat.widget.SearchView;

import rx.Subscriber;

/**
 * Forwards text changes only. Submissions are ignored. Returning false keeps SearchView's default
 * behavior.
 */
public class SearchViewQueryText$OnSubscribeQueryText$1 implements SearchView.OnQueryTextListener{
    public final Subscriber subscriber;

    public SearchViewQueryText$OnSubscribeQueryText$1(SearchViewQueryText.OnSubscribeQueryText onSubscribeQueryText, Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        subscriber.onNext(newText);
        return false;
    }
}
