/*
 * Base class for data sources that load their own pages and push updates to a list of
 * ActiveObservers. notifyNewData tells each observer that the content changed, and setState
 * records and broadcasts the current loading phase. Subclasses decide when more data exists and
 * how to load the next page or start over.
 */
package com.obbevio.datasource;

import android.os.Handler;

import androidx.annotation.CallSuper;

import java.util.ArrayList;

public abstract class ActiveDataSource extends DataSource {
    public interface ActiveObserver {
        void onNewData();
        void onStateChanged(State state);
    }

    public enum State {
        IDLE,
        LOADING_FIRST_PAGE,
        LOADING_NEXT_PAGE,
        FIRST_PAGE_ERROR,
        NEXT_PAGE_ERROR,
    }

    /**
     * Null until the first setState call.
     */
    public State state;
    public final ArrayList<ActiveObserver> observers = new ArrayList<>();

    /**
     * The Handler argument is not stored.
     */
    public ActiveDataSource(Handler handler) {}

    @CallSuper
    public void cancelLoading() {}

    public abstract boolean hasMore();

    public void notifyNewData() {
        // Notifies from an array copy, so an observer may add or remove observers during its
        // callback without breaking the loop.
        ActiveObserver[] observers = this.observers.toArray(new ActiveObserver[this.observers.size()]);
        for (ActiveObserver observer : observers) {
            observer.onNewData();
        }
    }

    public abstract void loadNextPage();
    public abstract void refresh();

    public void setState(State state) {
        // The field is set before any observer runs, so observers that read state see the new
        // value.
        this.state = state;
        ActiveObserver[] observers = this.observers.toArray(new ActiveObserver[this.observers.size()]);
        for (ActiveObserver observer : observers) {
            observer.onStateChanged(state);
        }
    }
}
