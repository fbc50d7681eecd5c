package io.wondrous.sns.mvp;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A presenter whose subscriptions live in {@link #disposables} while its view is attached.
 */
public abstract class SnsRxPresenter {

    @Nullable
    protected SnsView view;

    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Ends the subscriptions made for the view and lets the view go.
     */
    public void onViewDetached() {
        disposables.clear();
        view = null;
    }
}
