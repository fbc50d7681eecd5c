/*
 * Collects RxJava disposables for a component view from its creation or attachment until its
 * detachment. onCreateView and onViewAttached both go through initComposite, which only creates a
 * container when none exists. Calling both therefore keeps one container and whatever was already
 * added to it. onViewDetached disposes and discards the container. After that, add and remove
 * throw IllegalStateException until one of the creating callbacks runs again.
 */
package com.obbevio.lifecycle.hooks;

import com.obbevio.lifecycle.callbacks.ComponentViewLifeCycle;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class RxJavaViewLifeCycle implements ComponentViewLifeCycle {

    private CompositeDisposable mCompositeDisposable;

    private void initComposite() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    public void add(Disposable disposable) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        } else {
            throw new IllegalStateException("'add' is called outside of subscription lifecycle");
        }
    }

    @Override
    public void onCreateView() {
        initComposite();
    }

    @Override
    public void onViewAttached() {
        initComposite();
    }

    @Override
    public void onViewDetached() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    public void remove(Disposable disposable) {
        // remove disposes the removed item as well as detaching it from the container.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.remove(disposable);
        } else {
            throw new IllegalStateException("'remove' is called outside of subscription lifecycle");
        }
    }
}
