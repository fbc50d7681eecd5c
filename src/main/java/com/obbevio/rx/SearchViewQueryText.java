/*
 * Turns a SearchView's text changes and submits into RxJava 1 observables, letting many
 * subscribers share the view's single query-listener slot. CachedListeners installs one
 * CompositeOnQueryTextSubmitListener per view, and each subscription adds its own listener to that
 * composite. Unsubscribing removes that listener again on the main thread through
 * unsubscribeInUiThread. Subscriptions must be made on the main thread.
 */
package com.obbevio.rx;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;
import rx.functions.Action0;

public final class SearchViewQueryText {

    /**
     * Fans each callback out to every registered listener and returns false, which lets the
     * SearchView run its default handling. The copy-on-write list lets listeners be removed while
     * a callback is iterating over it.
     */
    public static class CompositeOnQueryTextSubmitListener implements SearchView.OnQueryTextListener {
        public final List<SearchView.OnQueryTextListener> listeners = new CopyOnWriteArrayList<>();
        @Override public boolean onQueryTextSubmit(String query) {
            for (SearchView.OnQueryTextListener listener : listeners) {
                listener.onQueryTextSubmit(query);
            }
            return false;
        }

        @Override public boolean onQueryTextChange(String newText) {
            for (SearchView.OnQueryTextListener listener : listeners) {
                listener.onQueryTextChange(newText);
            }
            return false;
        }
    }

    /**
     * Keeps at most one composite per SearchView; the weak keys let a dropped view be collected
     * along with its entry.
     */
    public static class CachedListeners {
        public static final Map<SearchView, CompositeOnQueryTextSubmitListener> listenersByView =
                new WeakHashMap<>();

        /**
         * The first call installs the new composite as the view's listener, replacing any listener
         * set earlier. If other code later calls setOnQueryTextListener on the view, the cached
         * composite stays in the map but receives no callbacks.
         */
        public static CompositeOnQueryTextSubmitListener getOrCreateListener(SearchView view) {
            CompositeOnQueryTextSubmitListener listener = listenersByView.get(view);
            if (listener != null) {
                return listener;
            }

            CompositeOnQueryTextSubmitListener newListener = new CompositeOnQueryTextSubmitListener();
            listenersByView.put(view, newListener);
            view.setOnQueryTextListener(newListener);
            return newListener;
        }
    }

    /**
     * Emits the SearchView's text on every change, optionally starting with its current query.
     */
    public static class OnSubscribeQueryText implements Observable.OnSubscribe<String> {
        public final SearchView searchView;
        public final boolean emitInitialQuery;

        public OnSubscribeQueryText(SearchView searchView, boolean emitInitialQuery) {
            this.searchView = searchView;
            this.emitInitialQuery = emitInitialQuery;
        }

        @Override public void call(final Subscriber<? super String> subscriber) {
            // Throws unless called on the main thread.
            MainThreadSubscription.verifyMainThread();

            final CompositeOnQueryTextSubmitListener compositeListener =
                    CachedListeners.getOrCreateListener(searchView);

            final SearchView.OnQueryTextListener queryListener =
                    new QueryTextChangeListener(this, subscriber);

            // The current query is emitted before the listener is added, so it comes first; a null
            // query is passed on as null.
            if (emitInitialQuery) {
                CharSequence query = searchView.getQuery();
                subscriber.onNext(query != null ? query.toString() : null);
            }

            compositeListener.listeners.add(queryListener);

            // On unsubscribe, removes only this subscriber's listener, so others on the same view
            // keep working.
            subscriber.add(SearchViewQueryText.unsubscribeInUiThread(new RemoveListenerAction(this, compositeListener, queryListener)));
        }

        /**
         * Forwards changes only; submits are ignored, and both callbacks return false.
         */
        public static class QueryTextChangeListener implements SearchView.OnQueryTextListener{
            public final Subscriber subscriber;

            public QueryTextChangeListener(SearchViewQueryText.OnSubscribeQueryText onSubscribeQueryText, Subscriber subscriber) {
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

        /**
         * Unsubscribe action that detaches one change listener from the shared composite.
         */
        public static class RemoveListenerAction implements Action0{
            public final SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener;
            public final SearchView.OnQueryTextListener queryListener;

            public RemoveListenerAction(SearchViewQueryText.OnSubscribeQueryText onSubscribeQueryText, SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener, SearchView.OnQueryTextListener queryListener) {

                this.compositeListener = compositeListener;
                this.queryListener = queryListener;
            }

            @Override
            public void call() {
                compositeListener.listeners.remove(queryListener);
            }
        }
    }


    /** A subscription that runs the action when it is unsubscribed, on the main thread. */
    static Subscription unsubscribeInUiThread(final Action0 unsubscribe) {
        // rx-android's MainThreadSubscription runs onUnsubscribe directly when unsubscribed on the
        // main thread, and posts it there when unsubscribed from another thread.
        return new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                unsubscribe.call();
            }
        };
    }

    /**
     * Emits each submitted query; unlike OnSubscribeQueryText, it sends nothing on subscribe.
     */
    public static class OnSubscribeQuerySubmit implements Observable.OnSubscribe<String> {

        @Override
        public void call(final Subscriber<? super String> subscriber) {
            MainThreadSubscription.verifyMainThread();
            final SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener = SearchViewQueryText.CachedListeners.getOrCreateListener(null);
            SearchView.OnQueryTextListener queryListener = new QuerySubmitListener(this, subscriber);
            compositeListener.listeners.add(queryListener);
            subscriber.add(SearchViewQueryText.unsubscribeInUiThread(new RemoveListenerAction(this, compositeListener, queryListener)));
        }

        /**
         * Forwards submits only; text changes are ignored.
         */
        public static class QuerySubmitListener implements SearchView.OnQueryTextListener {
            public final Subscriber subscriber;

            public QuerySubmitListener(OnSubscribeQuerySubmit onSubscribeQuerySubmit, Subscriber subscriber) {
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

        /**
         * Same removal as the change-listener action, here for a submit listener.
         */
        public static class RemoveListenerAction implements Action0{
            public final SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener;
            public final SearchView.OnQueryTextListener queryListener;

            public RemoveListenerAction(OnSubscribeQuerySubmit onSubscribeQuerySubmit, SearchViewQueryText.CompositeOnQueryTextSubmitListener compositeListener, SearchView.OnQueryTextListener queryListener) {
                this.compositeListener = compositeListener;
                this.queryListener = queryListener;
            }

            @Override
            public void call() {
                compositeListener.listeners.remove(queryListener);
            }
        }
    }
}
