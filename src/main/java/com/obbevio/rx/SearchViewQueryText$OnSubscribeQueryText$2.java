package com.obbevio.rx;

import androidx.appcompat.widget.SearchView;

import rx.functions.Action0;

/**
 * Removes just this subscriber's listener. The composite itself stays on the SearchView.
 */
public class SearchViewQueryText$OnSubscribeQueryText$2 implements Action0{
    public final SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener;
    public final SearchView.OnQueryTextListener queryListener;

    public SearchViewQueryText$OnSubscribeQueryText$2(SearchViewQueryText.OnSubscribeQueryText onSubscribeQueryText, SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener, SearchView.OnQueryTextListener queryListener) {

        this.compositeListener = compositeListener;
        this.queryListener = queryListener;
    }

    @Override
    public void call() {
        compositeListener.listeners.remove(queryListener);
    }
}
