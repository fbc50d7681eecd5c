/*
 * MVP presenter base for RxJava 1 that ties subscriptions and optional child presenters to the
 * view's lifecycle. attachView passes the view to each child added through addPresenter.
 * detachView releases the weak view reference, detaches the children with the same retainInstance
 * flag and unsubscribes all collected subscriptions.
 */
package com.obbevio.rx;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.libs.mosby.MvpNullObjectBasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class MvpRxJavaPresenter<V extends MvpView>
    extends MvpNullObjectBasePresenter<V> {

    public CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Null until the first addPresenter call; both lifecycle methods skip it while it is null.
     */
    public ArrayList<MvpPresenter<? super V>> presenters;

    @CallSuper
    @Override public void attachView(@NonNull V view) {
        super.attachView(view);
        if (presenters != null) {
            for (MvpPresenter<? super V> presenter : presenters) {
                presenter.attachView(view);
            }
        }
    }

    @CallSuper
    @Override public void detachView(boolean retainInstance) {
        // Drops the view reference directly instead of calling super
        WeakReference<V> viewRef = this.viewRef;
        if (viewRef != null) {
            viewRef.clear();
        }
        if (presenters != null) {
            for (MvpPresenter<? super V> presenter : presenters) {
                presenter.detachView(retainInstance);
            }
        }
        // clear() unsubscribes everything but keeps the container open for reuse after the next
        // attach.
        subscriptions.clear();
    }

    /**
     * A presenter added while the view is attached is not attached until the next attachView.
     * Adding the same presenter twice makes it receive each call twice.
     */
    public <D extends MvpPresenter<? super V>> D addPresenter(D presenter) {
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        presenters.add(presenter);
        return presenter;
    }
}
