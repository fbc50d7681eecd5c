package com.obbevio.rx;

import androidx.appcompat.widget.SearchView;

import rx.functions.Action0;

/**
 * Removes just this subscriber's listener. Other listeners in the composite keep receiving events.
 */
public class SearchViewQueryText$1$2 implements Action0{
    public final SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener;
    public final SearchView.OnQueryTextListener queryListener;

    public SearchViewQueryText$1$2(SearchViewQueryText$1 searchViewQueryText$1, SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener, SearchView.OnQueryTextListener queryListener) {
        this.compositeListener = compositeListener;
        this.queryListener = queryListener;
    }

    @Override
    public void call() {
        compositeListener.listeners.remove(queryListener);
    }
}
