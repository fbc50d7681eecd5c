package com.obbevio.fragment.tos;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.fragment.tos.observers.TosAcceptObserver;
import com.obbevio.fragment.tos.observers.TosDeclineObserver;
import com.obbevio.fragment.tos.observers.TosRequiredObserver;
import com.obbevio.rx.MvpRxJava2Presenter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the terms flow. Every subscription is collected in disposables.
 */
public class TosAcceptPresenter extends MvpRxJava2Presenter implements TosAcceptMvp.Presenter {

    public final TosAcceptMvp.Model model;

    public TosAcceptPresenter(TosAcceptMvp.Model model) {
        this.model = model;
    }

    @Override
    public void attachView(@NonNull MvpView view) {
        // The view is attached first because getView() supplies the observer's target.
        super.attachView((TosAcceptMvp.View) view);
        // The work runs off the main thread and results come back on it, because the observers
        // open dialogs and toasts.
        Disposable disposable = model
                .acceptTosRequired()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new TosRequiredObserver((TosAcceptMvp.View) getView()));

        this.disposables.add(disposable);
    }

    @Override
    public void tosAccept() {
        ((TosAcceptMvp.View) getView()).showLoading();
        Completable completable = model
                .acceptTos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The view is captured now, so a late result still reaches this instance.
        TosAcceptObserver observer = new TosAcceptObserver((TosAcceptMvp.View) getView());

        completable.subscribe(observer);
        // The observer is itself the Disposable that gets tracked.
        this.disposables.add(observer);
    }

    /**
     * Nothing is sent here; the user is only asked to confirm.
     */
    @Override
    public void tosDecline() {
        ((TosAcceptMvp.View) getView()).showDeclineConfirmation();
    }

    @Override
    public void deleteAccount() {
        ((TosAcceptMvp.View) getView()).showLoading();
        Completable completable = model
                .deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        TosDeclineObserver observer = new TosDeclineObserver((TosAcceptMvp.View) getView());

        completable.subscribe(observer);
        this.disposables.add(observer);
    }
}
