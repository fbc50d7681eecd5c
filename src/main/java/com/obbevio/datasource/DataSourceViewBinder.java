/*
 * Binds one item to a view and tracks the resources that should live only while it is bound. These
 * are Rx subscriptions started through subscribe, plus an optional ActiveDataSource observer that
 * subclasses set. bind records the item and its source. unbind cancels every tracked subscription
 * and removes the observer from the source, so a recycled view does not keep receiving updates for
 * an old item.
 */
package com.obbevio.datasource;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.obbevio.rx.StubSubscriber;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;

public class DataSourceViewBinder<T, V extends View> {
    public T data;
    public DataSource dataSource;

    /**
     * Subclasses set this pair together; unbind removes the observer only when both are non-null.
     */
    public ActiveDataSource activeDataSource;
    public ActiveDataSource.ActiveObserver activeObserver;

    public boolean isBound;

    public ArrayList<Subscription> subscriptions;
    public final V view;

    public DataSourceViewBinder(@NonNull V view) {
        this.view = view;
    }

    @CallSuper
    public void bind(@NonNull T data, @NonNull DataSource dataSource, int position) {
        isBound = true;
        this.data = data;
        this.dataSource = dataSource;
    }

    @CallSuper
    public void unbind(DataSource dataSource) {
        isBound = false;
        if (subscriptions != null) {
            for (int i = 0, l = subscriptions.size(); i < l; i++) {
                subscriptions.get(i).unsubscribe();
            }
            // The list is cleared rather than dropped, so it is reused on later binds.
            subscriptions.clear();
        }

        if (activeDataSource != null && activeObserver != null) {
            removeActiveObserver(activeObserver);
        }
    }

    public void subscribe(Observable observable) {
        if (subscriptions == null) {
            // Created lazily, since many binders never subscribe.
            subscriptions = new ArrayList<>(3);
        }

        // The subscriber is kept as a Subscription, so unbind can cancel it later.
        StubSubscriber subscriber = new StubSubscriber();
        observable.subscribe(subscriber);
        subscriptions.add(subscriber);
    }

    public void removeActiveObserver(ActiveDataSource.ActiveObserver activeObserver) {
        // Requires activeDataSource to be non-null; both references are cleared afterwards, so a
        // second call would throw.
        activeDataSource.observers.remove(activeObserver);
        activeDataSource = null;
        this.activeObserver = null;
    }
}
