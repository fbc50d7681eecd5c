/*
 * MVP presenter base for RxJava 2 that keeps the disposables created while a view is attached. On
 * detach it disposes them all and releases the weak view reference.
 */
package com.obbevio.rx;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.libs.mosby.MvpNullObjectBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public class MvpRxJava2Presenter<V extends MvpView>
    extends MvpNullObjectBasePresenter<V> {

    /**
     * clear() disposes every held disposable but leaves the container usable, so work added after
     * a later attachView is still tracked.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @CallSuper
    @Override public void attachView(@NonNull V view) {
        super.attachView(view);
    }

    @CallSuper
    @Override public void detachView(boolean retainInstance) {
        // Drops the view reference directly instead of calling super
        WeakReference<V> viewRef = this.viewRef;
        if (viewRef != null) {
            viewRef.clear();
        }
        disposables.clear();
    }
}
